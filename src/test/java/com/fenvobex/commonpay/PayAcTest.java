/*
 * Drives PayAc against the test server for order 9001 and checks both the screen and the server's
 * stored data. A balance payment must finish with RESULT_OK and take the coupon-reduced amount
 * from the balance. It must also mark the order and the coupon as used and add a matching bill.
 * Too little balance must leave everything unchanged and the page open.
 */
package com.fenvobex.commonpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenvobex.commonuser.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PayAcTest extends AppTestBase {

    /** As BanForMeAc starts it for its order 9001 (30.00) with coupon 5002 (5 off). */
    private PayAc start() {
        // The price passed is already reduced: 30.00 less the 5 coupon gives 25.0.
        Intent intent = new Intent().putExtra("order_id", "9001").putExtra("price", "25.0")
                .putExtra("coupon_price", 5f).putExtra("user_coupon_id", "5002").putExtra("operate", "pay_order");
        return Robolectric.buildActivity(PayAc.class, intent).setup().get();
    }

    private JSONObject db(String table, String id) {
        return server.db.getJSONObject(table).getJSONObject(id);
    }

    @Test
    public void paysAPlacedOrderFromTheBalance() {
        login("1001");
        PayAc ac = start();
        assertEquals("支付\n支付金额\n¥25.0\n余额支付\n在线支付\n确认支付\n", texts(ac.getWindow().getDecorView()));
        click(ac.findViewById(R.id.btn_ok));
        waitFor(ac::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(ac).getResultCode());
        // 75.00 means the seeded balance lost exactly 25.00.
        assertEquals("75.00", db("balances", "1001").getString("balance"));
        // The order moves from state 1 to 2 and the coupon from 0 to 1, as the refusal test's
        // unchanged values show.
        assertEquals("2", db("orders", "9001").getString("state"));
        assertEquals("1", db("coupons", "5002").getString("state"));
        JSONArray bills = server.db.getJSONArray("bills");
        // The newest bill records the payment as a negative amount.
        assertEquals("-25.00", bills.getJSONObject(bills.size() - 1).getString("money"));
    }

    @Test
    public void tooLittleBalanceIsRefused() {
        login("1001");
        // 20.00 is less than the 25.0 due.
        db("balances", "1001").put("balance", "20.00");
        PayAc ac = start();
        click(ac.findViewById(R.id.btn_ok));
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ac.isFinishing());
        assertEquals("20.00", db("balances", "1001").getString("balance"));
        assertEquals("1", db("orders", "9001").getString("state"));
        assertEquals("0", db("coupons", "5002").getString("state"));
    }
}
