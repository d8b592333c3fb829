/*
 * Drives the balance screen for user 1001: the balance, the recharge tiers, the checks on the
 * amount, and the hand-off to PayAc. It also covers the bill screen opened from the title, and the
 * withdrawable line computed from balance and gift money. Balance and tiers come from the stub
 * server, so start waits for both before laying the screen out.
 */
package com.fenvobex.commonuser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.fenvobex.commonlib.activity.AccountDetailAc;
import com.fenvobex.commonpay.PayAc;
import com.fenvobex.commonuser.AppTestBase;
import com.fenvobex.commonuser.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class BlanceAcTest extends AppTestBase {

    private BlanceAc start() {
        BlanceAc ac = Robolectric.buildActivity(BlanceAc.class).setup().get();
        // The tier adapter and the balance text arrive separately from the server, so the helper
        // waits for both.
        waitFor(() -> ac.adapter != null && ac.tv_balance.length() > 0);
        layout(ac);
        return ac;
    }

    @Test
    public void showsBalanceAndTiersAndARechargeEndsAtTheProvider() {
        login("1001");
        BlanceAc ac = start();
        assertEquals("¥\t100.0", ac.tv_balance.getText().toString());
        assertEquals("50元\n送5元\n100元\n送15元\n200元\n送40元\n其它金额\n无赠送\n", texts(ac.reclv_history));

        // Row 3 is 其它金额. It leaves the amount empty, so the button checks run on input typed by
        // hand: empty, below 1, then unparsable.
        click(ac.reclv_history.getChildAt(3));
        click(ac.findViewById(R.id.btn_ok));
        assertEquals("金额不能为空", ShadowToast.getTextOfLatestToast());
        ac.et_money.setText("0.5");
        click(ac.findViewById(R.id.btn_ok));
        assertEquals("金额不能小于1元", ShadowToast.getTextOfLatestToast());
        ac.et_money.setText(".");
        click(ac.findViewById(R.id.btn_ok));
        assertEquals("金额格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(ac).getNextStartedActivity());

        // Row 1 is the 100元 tier, which fills the amount field with 100.
        click(ac.reclv_history.getChildAt(1));
        assertEquals("100", ac.et_money.getText().toString());
        click(ac.findViewById(R.id.btn_ok));
        ShadowActivity.IntentForResult started = shadowOf(ac).getNextStartedActivityForResult();
        assertEquals(200, started.requestCode);
        Intent intent = started.intent;
        assertEquals("7", intent.getStringExtra("activity_id"));
        assertEquals(1, intent.getIntExtra("order_type", 0));

        PayAc pay = Robolectric.buildActivity(PayAc.class, intent).setup().get();
        assertEquals("支付\n支付金额\n¥100\n在线支付\n确认支付\n", texts(pay.getWindow().getDecorView()));
        click(pay.findViewById(R.id.btn_ok));
        // The stub's payment path does not complete here, so PayAc shows this toast and does not
        // report RESULT_OK.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertNotEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
    }

    @Test
    public void theBillListsTheBalanceChangesNewestFirst() {
        login("1001");
        BlanceAc ac = start();
        click(ac.findViewById(R.id.tv_title02));
        Intent intent = shadowOf(ac).getNextStartedActivity();
        assertEquals(AccountDetailAc.class.getName(), intent.getComponent().getClassName());
        AccountDetailAc bill = Robolectric.buildActivity(AccountDetailAc.class, intent).setup().get();
        ListView lv = bill.findViewById(R.id.lv);
        waitFor(() -> lv.getAdapter() != null);
        layout(bill);
        // The bill lists the gift line of +20.00 above the recharge line of +80.00.
        assertEquals("账单\n充值赠送\n2024-05-01 10:00\n+20.00\n充值\n2024-05-01 10:00\n+80.00\n",
                texts(bill.getWindow().getDecorView()));
    }

    @Test
    public void withdrawableIsTheBalanceLessTheGiftMoney() {
        login("1001");
        JSONObject balance = server.db.getJSONObject("balances").getJSONObject("1001");
        balance.put("balance", "12.5");
        balance.put("recharge_free", "2");
        // Withdrawable is balance minus gift money: 12.5 − 2 = 10.50, shown with two decimals.
        assertEquals("可提现:10.50元\n", texts(start().tv_tixian));
        balance.put("recharge_free", "12.5");
        // When the gift equals the balance, 12.5 − 12.5 = 0. The line then shows nothing (hidden
        // or empty), so texts returns "".
        assertEquals("", texts(start().tv_tixian));
    }
}
