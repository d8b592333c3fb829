/*
 * Drives the move-ordering screen against the test server. It covers picking addresses from the
 * saved list and the map, the quote and its breakdown, storey and carrying choices, pickup time,
 * submitting, and paying. It also covers an enterprise paying offline, refusal when a place is
 * missing, and the quote route called directly. The helpers start the screen with a vehicle name,
 * pick list items and fake an address result. Several waits rely on the screen replacing its quote
 * field with a new object after each re-quote.
 */
package com.fenvobex.commonuser.lhbj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenvobex.commonlib.bean.MyAddressBean;
import com.fenvobex.commonlib.utils.DateUtils;
import com.fenvobex.commonlib.utils.SharedUtil;
import com.fenvobex.commonpay.PayAc;
import com.fenvobex.commonuser.AppTestBase;
import com.fenvobex.commonuser.R;
import com.fenvobex.commonuser.activity.LoginAcTest;
import com.fenvobex.commonuser.activity.MapSelectAddressAc;
import com.fenvobex.commonuser.activity.SelectAddressAc;
import com.fenvobex.commonuser.activity.SendOrderDetailAc;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

public class LahuoBanJiaAcTest extends AppTestBase {

    /** As SendForMeAc's 拉货搬家 tab starts it. */
    private LahuoBanJiaAc start(String car) {
        return Robolectric.buildActivity(LahuoBanJiaAc.class, new Intent().putExtra("car_name", car)).setup().get();
    }

    /** Taps the view, then the item of the list that opens, and waits for the new quote. */
    private static void choose(LahuoBanJiaAc ac, int view, int item) {
        // Kept only to compare by reference, so the wait ends only when the screen stores a
        // different quote object; a tap that leads to no new quote leaves this wait unsatisfied.
        JSONObject before = ac.quote;
        click(ac.findViewById(view));
        // The index picks the entry directly; in the storey lists item 5 shows 5楼 and item 3 shows
        // 3楼, which the order stores as 5 and 3.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        waitFor(() -> ac.quote != before);
    }

    private String price(LahuoBanJiaAc ac) {
        return ac.tv_totalprice.getText().toString();
    }

    @Test
    public void ordersAMoveQuotedByTheServerAndPaysIt() {
        login("1001");
        SharedUtil.putString("city_name", "北京市");
        SharedUtil.putString("nick2", "张三");
        SharedUtil.putString("bound_phone", "13800000001");
        LahuoBanJiaAc ac = start("三轮车");
        // the start from the saved addresses, the end from the map
        click(ac.findViewById(R.id.tv_start_defalut));
        // getNextStartedActivityForResult consumes the recorded start, so the later call for the
        // end address gets the map screen's intent, not this one.
        Intent started = shadowOf(ac).getNextStartedActivityForResult().intent;
        SelectAddressAc saved = Robolectric.buildActivity(SelectAddressAc.class, started).setup().get();
        ListView lv = saved.findViewById(R.id.lv);
        waitFor(() -> lv.getCount() > 1);
        // Row 0 is the saved address the later text check shows as 故宫博物院 3号门.
        lv.performItemClick(null, 0, 0);
        // Hands back the chooser's own result intent with the original request, as the system
        // would on return.
        shadowOf(ac).receiveResult(started, Activity.RESULT_OK, shadowOf(saved).getResultIntent());
        click(ac.tv_end_addr);
        started = shadowOf(ac).getNextStartedActivityForResult().intent;
        MapSelectAddressAc map = Robolectric.buildActivity(MapSelectAddressAc.class, started).setup().get();
        ((TextView) map.findViewById(R.id.et_search)).setText("三里屯");
        click(map.findViewById(R.id.tv_search));
        ListView pois = map.findViewById(R.id.lv_poi);
        waitFor(() -> pois.getCount() > 0);
        pois.performItemClick(null, 0, 0);
        // Polls the map screen's private keepAddr field by reflection and types the contact only
        // after it reads false.
        waitFor(() -> !(boolean) ReflectionHelpers.getField(map, "keepAddr"));
        ((TextView) map.findViewById(R.id.et_name)).setText("李四");
        ((TextView) map.findViewById(R.id.et_phone)).setText("13800000002");
        click(map.findViewById(R.id.btn_ok));
        shadowOf(ac).receiveResult(started, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        // The quote stays null until both ends are set; the third test shows it still null with
        // only a start.
        waitFor(() -> ac.quote != null);
        assertTrue(texts(ac.getWindow().getDecorView()).contains(
                "三轮车\n收费标准\n故宫博物院 3号门\n张三\n13800000001\n常用地址\n装货楼层\n1楼\n三里屯太古里\n李四\n13800000002\n"));
        // 5.3 km on a 三轮车: 30 covers the first 5 km and the remaining 0.3 km at 3 a km adds 0.90,
        // matching the breakdown checked below.
        assertEquals("30.90 (约5.3公里)", price(ac) + " " + ac.tv_cut.getText());

        // storeys cost only with carrying help: 30 plus 5 for each of 4 + 2 flights of stairs
        choose(ac, R.id.tv_start_storey, 5);
        // Without carrying help the 5th floor adds nothing, so the price stays 30.90.
        assertEquals("30.90", price(ac));
        JSONObject before = ac.quote;
        click(ac.sv_need_freight);
        waitFor(() -> ac.quote != before);
        // With the end still on 1楼 only the start's 4 flights count: carrying 30 + 4 × 5 = 50, so
        // 30.90 + 50 = 80.90.
        assertEquals("80.90", price(ac));
        choose(ac, R.id.tv_end_storey, 3);
        assertEquals("5楼 3楼 90.90", ac.tv_start_storey.getText() + " " + ac.tv_end_storey.getText() + " " + price(ac));
        // The breakdown adds up to the shown total: 30.00 + 0.90 + 60.00 = 90.90.
        click(ac.ll_leftprice);
        assertEquals("运费明细\n起步价：30.00元\n里程费：0.90元\n搬运费：60.00元\n取消\n确定\n",
                texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));

        click(ac.findViewById(R.id.ll_qutime));
        ShadowAlertDialog times = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The last time option is taken; its label is read back so the stored pickup time can be
        // checked whichever option that turns out to be.
        times.clickOnItem(times.getItems().length - 1);
        String time = ac.tv_pickup_time.getText().toString();
        click(ac.findViewById(R.id.ll_big_object));
        // Item 1 is the object the details later list as 冰箱.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ac.et_remark.setText("有易碎品");
        click(ac.findViewById(R.id.tv_pay));
        // Submitting reaches the server before the pay screen opens, so the check waits for that
        // start instead of reading it at once.
        waitFor(() -> shadowOf(ac).peekNextStartedActivityForResult() != null);
        Intent pay = shadowOf(ac).getNextStartedActivityForResult().intent;
        assertEquals(PayAc.class.getName(), pay.getComponent().getClassName());
        String id = pay.getStringExtra("order_id");
        // The order is read straight from the server's data by the id the screen passed to PayAc.
        JSONObject o = server.db.getJSONObject("orders").getJSONObject(id);
        assertEquals("1 三轮车 5 3 1 张三 13800000001", String.join(" ", o.getString("state"), o.getString("car_name"),
                o.getString("start_storey"), o.getString("end_storey"), o.getString("need_freight"),
                o.getString("link_name"), o.getString("link_phone")));
        // Coordinates are stored as longitude,latitude, and the city as 1 although the saved city
        // name was 北京市.
        assertEquals("116.403522,39.922685 1", o.getString("start_location") + " " + o.getString("start_city"));
        // 立即 stores an empty pickup_time; any other choice is stored as whole seconds, the parsed
        // milliseconds divided by 1000.
        assertEquals(time.equals("立即") ? "" : DateUtils.getdaytime(time) / 1000 + "", o.getString("pickup_time"));

        // paid from the balance, then the order's details
        PayAc payAc = Robolectric.buildActivity(PayAc.class, pay).setup().get();
        click(payAc.findViewById(R.id.btn_ok));
        waitFor(payAc::isFinishing);
        // Paying from the balance moves the order from state 1 to state 2.
        assertEquals("2", o.getString("state"));
        // RESULT_OK with no data is enough: the screen finishes and opens the order's details.
        shadowOf(ac).receiveResult(pay, Activity.RESULT_OK, null);
        assertTrue(ac.isFinishing());
        Intent details = shadowOf(ac).getNextStartedActivity();
        assertEquals(id, details.getStringExtra("order_id"));
        SendOrderDetailAc d = Robolectric.buildActivity(SendOrderDetailAc.class, details).setup().get();
        // The details load asynchronously; the full block is checked only once the order type line
        // has appeared.
        waitFor(() -> texts(d.getWindow().getDecorView()).contains("订单类型：拉货搬家\n"));
        assertTrue(texts(d.getWindow().getDecorView()).contains("发货地址：故宫博物院 北京市东城区景山前街4号 3号门\n发货人：张三  13800000001\n"
                + "收货地址：三里屯太古里 北京市朝阳区三里屯路19号\n收货人：李四  13800000002\n物品：冰箱  三轮车\n备注：有易碎品\n合计：¥90.90\n"));
    }

    /** Sets a place as a saved address would return it. */
    private static void place(LahuoBanJiaAc ac, int view, String lng, String lat) {
        // Only the chooser start is needed; its result is faked below, so no address screen is
        // built.
        click(ac.findViewById(view));
        MyAddressBean bean = new MyAddressBean();
        bean.setAddr("地点");
        bean.setLongitude(lng);
        bean.setLatitude(lat);
        shadowOf(ac).receiveResult(shadowOf(ac).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("bean", bean));
    }

    @Test
    public void anEnterprisePaysOfflineAndGoesStraightToTheDetails() {
        // This account pays offline and is not the login("1001") account the other tests use.
        LoginAcTest.logIn("13800000003");
        LahuoBanJiaAc ac = start("小货车");
        place(ac, R.id.tv_start_defalut, "116.4", "39.9");
        // The ends are 0.05° of latitude apart, about 5.6 km, so a 小货车 costs 80 + 0.6 × 6 = 83.60,
        // as checked below.
        place(ac, R.id.tv_end_defalut, "116.4", "39.95");
        waitFor(() -> ac.quote != null);
        // Offline payment skips PayAc: the order is stored already in state 2 with pay_type 1, and
        // the screen goes straight to the details.
        ac.cb_payoffline.setChecked(true);
        click(ac.findViewById(R.id.tv_pay));
        waitFor(ac::isFinishing);
        Intent details = shadowOf(ac).getNextStartedActivity();
        assertEquals(SendOrderDetailAc.class.getName(), details.getComponent().getClassName());
        JSONObject o = server.db.getJSONObject("orders").getJSONObject(details.getStringExtra("order_id"));
        assertEquals("2 1 83.60", o.getString("state") + " " + o.getString("pay_type") + " " + o.getString("price"));
    }

    @Test
    public void orderingWithoutBothPlacesIsRefusedAndSendsNothing() {
        login("1001");
        // Counted first so the final check proves neither tap created an order.
        int orders = server.db.getJSONObject("orders").size();
        LahuoBanJiaAc ac = start("中货车");
        click(ac.findViewById(R.id.tv_pay));
        assertEquals("请选择起点地址", ShadowToast.getTextOfLatestToast());
        place(ac, R.id.tv_start_defalut, "116.4", "39.9");
        click(ac.findViewById(R.id.tv_pay));
        assertEquals("请选择终点地址", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, server.db.getJSONObject("orders").size());
        // A single end is not enough to ask for a quote.
        assertNull(ac.quote);
    }

    /** The server's quote of a vehicle over a distance due north, with the storeys and carrying help. */
    private String quote(String car, double km, String startStorey, String endStorey, String help) throws Exception {
        Map<String, String> p = new HashMap<>();
        p.put("car_name", car);
        p.put("start_location", "116.4,39.9");
        // 111.19493 km per degree is 6371 km × π/180, the great-circle length of one degree along
        // a meridian, so the server measures the distance as km (3 gives "3.0").
        p.put("end_location", "116.4," + (39.9 + km / 111.19493));
        p.put("start_storey", startStorey);
        p.put("end_storey", endStorey);
        p.put("need_freight", help);
        // Calls the route's handler directly, bypassing the app and the network.
        JSONObject q = (JSONObject) server.routes.get("Api&c=Freight&a=getFreightPrice").handle(p);
        return q.getString("distance") + " " + q.getString("price");
    }

    @Test
    public void theQuoteChargesEachDistanceBandStairsAndCarrying() throws Exception {
        // 三轮车: 30 for the first 5 km, then 3 a km up to 10, 2.5 up to 20, 2 up to 50, 1.5 beyond
        assertEquals("3.0 30.00", quote("三轮车", 3, "1", "1", "0"));
        // 8 km: 30 + 3 × 3 = 39.00.
        assertEquals("8.0 39.00", quote("三轮车", 8, "1", "1", "0"));
        // 15 km: 30 + 5 × 3 + 5 × 2.5 = 57.50.
        assertEquals("15.0 57.50", quote("三轮车", 15, "1", "1", "0"));
        // 60 km: 30 + 15 + 25 + 30 × 2 + 10 × 1.5 = 145.00.
        assertEquals("60.0 145.00", quote("三轮车", 60, "1", "1", "0"));
        // 小货车: 80 to start; carrying 100, and 15 for each floor above the first without a lift
        assertEquals("3.0 80.00", quote("小货车", 3, "5", "3", "0"));
        // Storeys 0 and 1 with help add only the flat 100: 80 + 100 = 180.
        assertEquals("3.0 180.00", quote("小货车", 3, "0", "1", "1"));
        // 80 + 100 + 15 × (4 + 2) = 270.
        assertEquals("3.0 270.00", quote("小货车", 3, "5", "3", "1"));
        assertEquals("3.0 120.00", quote("中货车", 3, "0", "0", "0"));
    }
}
