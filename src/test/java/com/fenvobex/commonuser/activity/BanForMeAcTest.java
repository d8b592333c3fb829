/*
 * Exercises the 帮我办 errand screen against the stub server, from the seeded settings through to the
 * stored order and the payment. Each test seeds the settings the home would leave and waits for
 * the category list. It then drives the screens the errand screen starts for a result by building
 * them and feeding their results back with receiveResult. Orders, balances and prices are read
 * straight from server.db, so the server's stored state is what the assertions check. Covered
 * here: the full order and payment path, a missing category, a price raised on the server side, an
 * agent picking a runner, and the rules for the total.
 */
package com.fenvobex.commonuser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenvobex.commonlib.mydialog.MyDialog;
import com.fenvobex.commonlib.utils.DateUtils;
import com.fenvobex.commonlib.utils.SharedUtil;
import com.fenvobex.commonpay.PayAc;
import com.fenvobex.commonpay.SelectCouponAc;
import com.fenvobex.commonuser.AppTestBase;
import com.fenvobex.commonuser.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BanForMeAcTest extends AppTestBase {

    /** User 1001 at 天安门 (东城区, 北京), as the home leaves the settings. */
    private BanForMeAc start(String agent) {
        login("1001");
        // Keys and values are laid out in alternating pairs, which the loop below writes two at a
        // time. An odd count would overrun the array.
        String[] settings = {"agent", agent, "city_id", "1", "district_id", "110101", "city_name", "北京市",
                "district_name", "东城区", "township", "东华门街道", "poi", "天安门", "gps", "116.403850,39.915035",
                "nick", "张三", "bound_phone", "13800000001"};
        for (int i = 0; i < settings.length; i += 2) {
            SharedUtil.putString(settings[i], settings[i + 1]);
        }
        BanForMeAc ac = Robolectric.buildActivity(BanForMeAc.class).setup().get();
        // The category list arrives from the server on another thread, so gvBeanList stays null
        // until it is loaded.
        waitFor(() -> ac.gvBeanList != null);
        layout(ac);
        return ac;
    }

    private static void category(BanForMeAc ac, int position) {
        // The view holder exists only after layout has created the RecyclerView rows. Without the
        // layout call in start, this lookup would return null.
        click(ac.reclv_history.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Returns the chosen row of a list screen that ac started for a result. */
    private static void choose(BanForMeAc ac, Class<? extends Activity> screen, int requestCode, int row) {
        // This consumes the pending request, so each call must match exactly one screen that ac
        // started for a result.
        IntentForResult next = shadowOf(ac).getNextStartedActivityForResult();
        assertEquals(requestCode, next.requestCode);
        Activity list = Robolectric.buildActivity(screen, next.intent).setup().get();
        ListView lv = list.findViewById(R.id.lv);
        waitFor(() -> lv.getAdapter() != null);
        // The tap passes a null view and the row index for both position and id. The list screen
        // only needs the position to build its result.
        lv.performItemClick(null, row, row);
        shadowOf(ac).receiveResult(next.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
    }

    /** Taps 下单 and returns the order the server stored. */
    private JSONObject order(BanForMeAc ac) {
        click(ac.tv_pay);
        // order_id is set once the server answers the create call, and is then used as the key
        // into the stored orders.
        waitFor(() -> ac.order_id != null);
        return server.db.getJSONObject("orders").getJSONObject(ac.order_id);
    }

    /** The view under root that shows the text. */
    private static View find(View root, String text) {
        // Searches depth first and returns the first TextView whose whole text matches exactly, or
        // null if none does.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void placesAnErrandPaysItAndOpensItsDetails() {
        BanForMeAc ac = start("0");
        assertEquals("代办类别\n排队取号\n代办证件\n代缴费用\n其他\n天安门\n张三\n13800000001\n常用地址\n取单时间\n立即\n价格\n"
                + "优惠券\n选择优惠券\n合计￥\n0.0\n下单\n", texts(ac.getWindow().getDecorView()));

        click(ac.findViewById(R.id.ll_end_address));
        IntentForResult next = shadowOf(ac).getNextStartedActivityForResult();
        MapSelectAddressAc map = Robolectric.buildActivity(MapSelectAddressAc.class, next.intent).setup().get();
        MapSelectAddressAcTest.search(map, "三里屯");
        MapSelectAddressAcTest.pick(map, 0);
        map.et_addr_detail.setText("北区N4");
        click(map.findViewById(R.id.btn_ok));
        shadowOf(ac).receiveResult(next.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        // Choosing the end address reloads the categories, and the list grows from four to five
        // entries (代办签证 is added). A second layout makes the new row visible to texts.
        waitFor(() -> ac.gvBeanList.size() == 5);
        layout(ac);
        assertEquals("排队取号\n代办证件\n代缴费用\n其他\n代办签证\n", texts(ac.reclv_history));
        assertEquals("三里屯太古里", ac.tv_end_addr.getText().toString());

        category(ac, 0);
        // Category 0 has a minimum of 15.0. With no price typed, the total shows that minimum.
        assertEquals("价格(最低15.0) 15.0", ac.tv_min.getText() + " " + ac.tv_totalprice.getText());
        click(ac.tv_cut);
        choose(ac, SelectCouponAc.class, 90, 0);
        // The coupon takes 3.0 off the 15.0 minimum, giving 12.00. The total is now formatted to
        // two decimals.
        assertEquals("(券已抵3.0) 12.00", ac.tv_cut.getText() + " " + ac.tv_totalprice.getText());
        ac.et_price.setText("30");
        // The typed 30 replaces the minimum as the base, so 30 − 3 = 27.00.
        assertEquals("27.00", ac.tv_totalprice.getText().toString());
        click(ac.findViewById(R.id.ll_qutime));
        AlertDialog times = ShadowAlertDialog.getLatestAlertDialog();
        // Picks the last offered time, so the order carries a real timestamp unless that item is
        // 立即.
        shadowOf(times).clickOnItem(times.getListView().getAdapter().getCount() - 1);
        String time = ac.tv_pickup_time.getText().toString();
        ac.et_mark.setText("带上身份证");

        JSONObject o = order(ac);
        assertEquals("1001 1 排队取号 带上身份证 30.00 三里屯太古里[北京市朝阳区三里屯路19号]~北区N4 1 张三 13800000001 4",
                String.join(" ", o.getString("user_id"), o.getString("state"), o.getString("good_info"),
                        o.getString("content"), o.getString("price"), o.getString("address"), o.getString("city"),
                        o.getString("consignee_name"), o.getString("send_finish_key_phones"), o.getString("type")));
        // The stored location is whatever string the map screen returned, so it is compared with
        // the map's own result rather than a literal.
        assertEquals(shadowOf(map).getResultIntent().getStringExtra("location"), o.getString("specified_location"));
        // pickup_time is empty for 立即. Otherwise it is the chosen time in milliseconds divided by
        // 1000, so it is in seconds.
        assertEquals(time.equals("立即") ? "" : DateUtils.getdaytime(time) / 1000 + "", o.getString("pickup_time"));

        next = shadowOf(ac).getNextStartedActivityForResult();
        assertEquals(200, next.requestCode);
        PayAc pay = Robolectric.buildActivity(PayAc.class, next.intent).setup().get();
        assertTrue(texts(pay.getWindow().getDecorView()).contains("¥27.00\n"));
        click(pay.findViewById(R.id.btn_ok));
        waitFor(pay::isFinishing);
        // User 1001 starts with 100 on a fresh server. Paying the 27.00 total leaves 100 − 27 =
        // 73.00.
        assertEquals("73.00", server.db.getJSONObject("balances").getJSONObject("1001").getString("balance"));
        // Forwards PayAc's own result code, so the errand screen reacts to the real payment
        // outcome.
        shadowOf(ac).receiveResult(next.intent, shadowOf(pay).getResultCode(), null);

        Intent detail = shadowOf(ac).getNextStartedActivity();
        assertTrue(ac.isFinishing());
        SendOrderDetailAc details = Robolectric.buildActivity(SendOrderDetailAc.class, detail).setup().get();
        // The detail screen shows 合计 ¥30.00, the typed price before the coupon. It loads from the
        // server, hence the wait.
        waitFor(() -> texts(details.ll_info).contains("合计：¥30.00\n"));
        assertTrue(texts(details.ll_info).startsWith("订单状态：待接单\n订单类型：帮我办\n订单编号：" + ac.order_id + "\n"));
    }

    @Test
    public void noCategoryIsToldAndARefusalClosesTheScreen() {
        BanForMeAc ac = start("0");
        int orders = server.db.getJSONObject("orders").size();
        click(ac.tv_pay);
        assertEquals("选择一个代办类别", ShadowToast.getTextOfLatestToast());
        // With no category chosen, tapping 下单 only shows the toast and starts nothing.
        assertNull(shadowOf(ac).getNextStartedActivity());

        category(ac, 1);
        // the operator raised the price of 代办证件 meanwhile
        server.db.getJSONArray("iwantdo").getJSONObject(1).put("price", "40");
        // The price was raised on the server after the screen loaded it, so only the server's
        // check on ordering can catch it.
        click(ac.tv_pay);
        // The refusal comes back from the server asynchronously, so the test waits for the
        // MyDialog to appear.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MyDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("价格不能低于40.00元\n取消\n确定\n", texts(dialog.getWindow().getDecorView()));
        // The refused attempt must not store an order.
        assertEquals(orders, server.db.getJSONObject("orders").size());
        click(find(dialog.getWindow().getDecorView(), "确定"));
        assertTrue(ac.isFinishing());
    }

    @Test
    public void anAgentDesignatesARunner() {
        BanForMeAc ac = start("1");
        assertEquals(View.VISIBLE, ac.ll_paotuifei.getVisibility());
        click(ac.ll_paotuifei);
        // Only with agent "1" is the runner row shown. Request code 10 opens the runner list, and
        // row 0 is runner 2003.
        choose(ac, SubTransRunnerAc.class, 10, 0);
        assertEquals("钱稳稳", ac.tv_paotuinear.getText().toString());

        category(ac, 1);
        JSONObject o = order(ac);
        assertEquals("2003 代办证件 20.00 天安门", String.join(" ", o.getString("receive_specify"),
                o.getString("dotype"), o.getString("price"), o.getString("specified_address")));
        // The time was left at 立即, so pickup_time is stored empty.
        assertEquals("", o.getString("pickup_time"));
    }

    @Test
    public void theTotalKeepsToTheMinimumAndTakesTheCouponsSavingOffTheTypedPrice() {
        BanForMeAc ac = start("0");
        category(ac, 2);
        ac.et_price.setText("5");
        // A typed 5 is below category 2's minimum of 8.0, so the total is held at 8.0.
        assertEquals("价格(最低8.0) 8.0", ac.tv_min.getText() + " " + ac.tv_totalprice.getText());
        ac.et_price.setText("9.5");
        assertEquals("9.5", ac.tv_totalprice.getText().toString());
        ac.et_price.setText("");
        // Empty text, and "." below, cannot be parsed as a price, so both fall back to the
        // minimum.
        assertEquals("8.0", ac.tv_totalprice.getText().toString());
        ac.et_price.setText(".");
        assertEquals("8.0", ac.tv_totalprice.getText().toString());

        category(ac, 3);
        assertEquals("价格(最低0.0) 0.0", ac.tv_min.getText() + " " + ac.tv_totalprice.getText());
        ac.et_price.setText("12");
        click(ac.tv_cut);
        choose(ac, SelectCouponAc.class, 90, 1); // 八折券, at most 4
        // Coupon row 1 takes 20% off: 12 × 0.2 = 2.4, so 12 − 2.4 = 9.60, which is under the cap
        // of 4.
        assertEquals("(券已抵2.4) 9.60", ac.tv_cut.getText() + " " + ac.tv_totalprice.getText());
        ac.et_price.setText("3");
        // The saving is recomputed when the price changes: 3 × 0.2 = 0.6, giving 2.40.
        assertEquals("(券已抵0.6) 2.40", ac.tv_cut.getText() + " " + ac.tv_totalprice.getText());
        // The order stores the typed price, 3.00, not the total after the coupon.
        assertEquals("3.00", order(ac).getString("price"));
    }
}
