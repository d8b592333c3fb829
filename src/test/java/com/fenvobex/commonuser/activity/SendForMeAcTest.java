/*
 * Tests the errand order form. Each test logs a user in, stores the position the home keeps in
 * SharedUtil, starts the activity, and drives its rows, tabs and sub-screens against the test
 * server. A sub-screen is reached through the next intent started for a result, and its answer
 * comes back through receiveResult, either from a built activity's result or from a hand-made
 * intent. quote() waits until the n-th quote in the server's data has reached the screen. order()
 * taps the pay row and reads back fields of the order the server stored, keeping the PayAc intent
 * in the pay field for a later result.
 */
package com.fenvobex.commonuser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.fenvobex.commonlib.activity.EditAc;
import com.fenvobex.commonlib.bean.CouponBean;
import com.fenvobex.commonlib.bean.MyAddressBean;
import com.fenvobex.commonlib.utils.DateUtils;
import com.fenvobex.commonlib.utils.SharedUtil;
import com.fenvobex.commonpay.PayAc;
import com.fenvobex.commonuser.AppTestBase;
import com.fenvobex.commonuser.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.Semaphore;

import stubserver.StubServer;

public class SendForMeAcTest extends AppTestBase {
    /**
     * The PayAc intent from the last order() call, used afterwards to deliver the payment result.
     */
    private Intent pay;

    /** A logged-in user at 天安门 (the position the home stores); the screen as the home starts it. */
    private SendForMeAc start(Intent intent) {
        login("1001");
        // Holds keys and values in turn; the loop steps by two, so the array must keep an even
        // length.
        String[] kv = {"gdlat", "39.908692", "gdlng", "116.397477", "gps", "116.403963,39.915046", "city_id", "1",
                "city_name", "北京市", "district_id", "110101", "district_name", "东城区", "township", "东华门街道",
                "poi", "天安门", "nick2", "张三", "bound_phone", "13800000001"};
        for (int i = 0; i < kv.length; i += 2) SharedUtil.putString(kv[i], kv[i + 1]);
        return Robolectric.buildActivity(SendForMeAc.class, intent).setup().get();
    }

    /** A new order, once the map has put the start at the user's position. */
    private SendForMeAc fresh() {
        SendForMeAc ac = start(new Intent());
        // The start address detail is filled in after setup, not by it, so every test waits for it
        // before using the form.
        waitFor(() -> "北京市东城区东长安街".equals(ac.start_addr_detail));
        return ac;
    }

    private static Intent next(Activity ac) {
        // Pops the request, so each call consumes one pending start-for-result. With none pending,
        // the null result makes .intent throw.
        return shadowOf(ac).getNextStartedActivityForResult().intent;
    }

    private static void back(Activity ac, Intent started, Activity from) {
        // Passing the original intent lets the request code match the one the activity used.
        shadowOf(ac).receiveResult(started, Activity.RESULT_OK, shadowOf(from).getResultIntent());
    }

    /** Taps the row and picks the first place found for the keyword on the map picker. */
    private static void mapPick(SendForMeAc ac, int row, String keyword) {
        click(ac.findViewById(row));
        Intent started = next(ac);
        MapSelectAddressAc map = Robolectric.buildActivity(MapSelectAddressAc.class, started).setup().get();
        MapSelectAddressAcTest.search(map, keyword);
        MapSelectAddressAcTest.pick(map, 0);
        map.et_name.setText("李四");
        map.et_phone.setText("13800000002");
        click(map.findViewById(R.id.btn_ok));
        back(ac, started, map);
    }

    /** Waits until the server's n-th quote shows on the screen, once its coupon line has come. */
    private JSONObject quote(SendForMeAc ac, int n) {
        // Quotes are keyed by their count as a string ("1", "2", …), so n also names the latest
        // quote.
        JSONObject quotes = server.db.getJSONObject("quotes");
        // The price_id alone is not enough, because the coupon line and the shown price arrive
        // later. All must match before the quote counts as shown, and the count must equal n
        // exactly.
        waitFor(() -> quotes.size() == n && quotes.getJSONObject("" + n).getString("price_id").equals(ac.price_id)
                && ac.tv_cut.length() > 0 && quotes.getJSONObject("" + n).getString("price").equals(ac.errands_price));
        return quotes.getJSONObject("" + n);
    }

    /** Taps 下单: the order the server stored, once PayAc opened for it with the price shown. */
    private String order(SendForMeAc ac, String... keys) {
        click(ac.tv_pay);
        // The pay screen starts only after the order is posted, so the test waits with peek, which
        // leaves the intent for next() to take.
        waitFor(() -> shadowOf(ac).peekNextStartedActivityForResult() != null);
        pay = next(ac);
        assertEquals(PayAc.class.getName(), pay.getComponent().getClassName());
        assertEquals(ac.tv_totalprice.getText().toString(), pay.getStringExtra("price"));
        JSONObject o = server.db.getJSONObject("orders").getJSONObject(pay.getStringExtra("order_id"));
        StringBuilder out = new StringBuilder();
        // A | follows every key, so each expected string ends with |.
        for (String k : keys) out.append(o.getString(k)).append('|');
        return out.toString();
    }

    private static String tabs(SendForMeAc ac) {
        StringBuilder out = new StringBuilder();
        // Tab texts are joined by spaces and trimmed, e.g. "代我送 帮我取" for two tabs.
        for (int i = 0; i < ac.tablayout.getTabCount(); i++) out.append(ac.tablayout.getTabAt(i).getText()).append(' ');
        return out.toString().trim();
    }

    @Test
    public void sendsToAPlaceOnTheMapWithGoodsTimeRemarkAndCoupon() {
        SendForMeAc ac = fresh();
        mapPick(ac, R.id.ll_end_address, "三里屯");
        quote(ac, 1);
        // One polyline is the route drawn from the start to the single end.
        assertEquals(1, ac.mapView.getMap().polylines.size());
        click(ac.findViewById(R.id.ll_goodsinfo));
        // The goods screen is not built; its answer is given directly as extras, and it brings the
        // second quote.
        shadowOf(ac).receiveResult(next(ac), Activity.RESULT_OK, new Intent().putExtra("good_info", "蛋糕")
                .putExtra("weight", "6kg").putExtra("transport_name", "汽车").putExtra("transport", 1));
        quote(ac, 2);
        click(ac.findViewById(R.id.ll_qutime));
        AlertDialog times = ShadowAlertDialog.getLatestAlertDialog();
        // The last item of the time list is chosen, which brings the third quote. The order check
        // below accepts both 立即 and a timed choice.
        shadowOf(times).clickOnItem(times.getListView().getCount() - 1);
        JSONObject q = quote(ac, 3);
        click(ac.findViewById(R.id.ll_remark));
        Intent started = next(ac);
        EditAc edit = Robolectric.buildActivity(EditAc.class, started).setup().get();
        ((EditText) edit.findViewById(R.id.et_edit)).setText("轻拿轻放");
        click(edit.tv_title02);
        back(ac, started, edit);
        // The best coupon (5003, 4 off) comes with the quote; the user takes 5001 (3 off) instead.
        assertEquals("(券已抵4.0)", ac.tv_cut.getText().toString());
        click(ac.tv_cut);
        // The coupon is read from the server's own data and given the id that the form sends back
        // as the user's coupon.
        CouponBean c = server.db.getJSONObject("coupons").getObject("5001", CouponBean.class);
        c.setUser_coupon_id("5001");
        shadowOf(ac).receiveResult(next(ac), Activity.RESULT_OK, new Intent().putExtra("bean", c));
        String time = ac.tv_pickup_time.getText().toString();
        // The total is the quote minus 3, shown with two decimals; a quote of 20.00 would show
        // 17.00 followed by the cut text.
        assertEquals(String.format(Locale.US, "%.2f", q.getFloat("price") - 3) + "(券已抵3.0)", "" + ac.tv_totalprice.getText() + ac.tv_cut.getText());
        // pickup_time is empty for 立即 and otherwise the chosen time in seconds, hence the division
        // of the milliseconds by 1000.
        assertEquals("代我送|1|天安门~北京市东城区东长安街|三里屯太古里[北京市朝阳区三里屯路19号]|李四|蛋糕|6|汽车|轻拿轻放|" + q.getString("price")
                + "|" + q.getString("price_id") + "|" + (time.equals("立即") ? "" : DateUtils.getdaytime(time) / 1000) + "|",
                order(ac, "type_name", "state", "start_address", "end_address", "consignee_name", "good_info", "weight",
                        "transport_name", "content", "price", "price_id", "pickup_time"));
        // RESULT_OK with no data is enough for the form to start the next screen with the same
        // order_id and to finish.
        shadowOf(ac).receiveResult(pay, Activity.RESULT_OK, null);
        assertEquals(pay.getStringExtra("order_id"), shadowOf(ac).getNextStartedActivity().getStringExtra("order_id"));
        assertTrue(ac.isFinishing());
    }

    @Test
    public void getsFromASavedAddressToTheUsersPosition() {
        SendForMeAc ac = fresh();
        // Tab 1 reverses the form: the user's position becomes the end, and the start is chosen.
        ac.tablayout.getTabAt(1).select();
        assertEquals("天安门", ac.tv_get_end_addr.getText().toString());
        click(ac.findViewById(R.id.tv_get_start_defalut));
        Intent started = next(ac);
        SelectAddressAc saved = Robolectric.buildActivity(SelectAddressAc.class, started).setup().get();
        waitFor(() -> saved.adapter.getCount() == 5);
        // Row 0 of the five saved addresses becomes the pickup start.
        saved.lv.performItemClick(null, 0, 0);
        back(ac, started, saved);
        JSONObject q = quote(ac, 1);
        assertTrue(ac.ll_get.isShown() && !ac.ll_send.isShown());
        assertEquals("东城区-故宫博物院", ac.tv_get_start_addr.getText().toString());
        // The start and its location come from the saved address. The end is the user's position
        // written as addr~addr_detail.
        assertEquals("帮我取|1|故宫博物院[北京市东城区景山前街4号]~3号门|116.403522,39.922685|天安门~北京市东城区东长安街|" + q.getString("price") + "|",
                order(ac, "type_name", "sub_type", "start_address", "start_location", "end_address", "price"));
    }

    /**
     * Sets only the address, end location and end city, the fields this form reads from the
     * multi-destination answer.
     */
    private static MyAddressBean end(String addr, String location) {
        MyAddressBean b = new MyAddressBean();
        b.setAddr(addr);
        b.setEnd_location(location);
        b.setEnd_city("1");
        return b;
    }

    @Test
    public void quotesAndOrdersSeveralDestinations() {
        SendForMeAc ac = fresh();
        click(ac.findViewById(R.id.ll_moreend));
        shadowOf(ac).receiveResult(next(ac), Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("morelist", new ArrayList<>(
                Arrays.asList(end("三里屯太古里", "116.461397,39.939067"), end("中国人民大学", "116.324186,39.975968")))));
        JSONObject q = quote(ac, 1);
        assertEquals("已选择2个地址", ac.tv_moreend.getText().toString());
        assertEquals(2, ac.mapView.getMap().markers.size());
        // 7.3 km to 三里屯 and 12.5 km to 中国人民大学, by road.
        assertEquals("19.7", q.getString("distance"));
        // end_addrs holds the destinations as a JSON array in the order they were given, with
        // end_addr_count matching.
        assertTrue(order(ac, "end_addr_count", "end_addrs").matches("2\\|\\[\\{.*\"三里屯太古里\".*\\},\\{.*\"中国人民大学\".*\\}\\]\\|"));
        // one end picked on the map replaces them; with no coupon left, the old one's saving goes too
        assertEquals("(券已抵4.0)", ac.tv_cut.getText().toString());
        // Emptying the server's coupons makes the next quote come without one, so the earlier
        // saving must be removed.
        server.db.getJSONObject("coupons").clear();
        mapPick(ac, R.id.ll_end_address, "三里屯");
        assertEquals("7.3", quote(ac, 2).getString("distance"));
        // With no coupon, the total equals the quoted errand price.
        assertEquals("无可用优惠券 " + ac.errands_price, ac.tv_cut.getText() + " " + ac.tv_totalprice.getText());
    }

    @Test
    public void aCouponThatComesAfterAnotherKindWasChosenIsLeftAlone() {
        SendForMeAc ac = fresh();
        String route = "Api&c=Coupon&a=getCoupon";
        StubServer.Route coupon = server.routes.get(route);
        Semaphore go = new Semaphore(0);
        // Wraps the coupon route so its reply blocks on the semaphore until the test releases it.
        server.routes.put(route, p -> {
            go.acquireUninterruptibly();
            return coupon.handle(p);
        });
        mapPick(ac, R.id.ll_end_address, "三里屯");
        // The coupon request is now parked inside the handler.
        waitFor(go::hasQueuedThreads);
        // The kind changes while the first kind's coupon reply is still pending.
        ac.tablayout.getTabAt(1).select();
        // The unwrapped route is restored before release so later coupon requests are not held.
        server.routes.put(route, coupon);
        go.release();
        ac.tablayout.getTabAt(0).select();
        // Back on the first kind, a second quote must still reach the screen with its own coupon
        // line.
        quote(ac, 2);
    }

    /** Changes the city as CityListAc returns it, and waits for the tabs of its settings. */
    private static void city(SendForMeAc ac, String name, String tabs) {
        // The title opens the city list; its answer is given directly as the city_name extra.
        click(ac.tv_title);
        shadowOf(ac).receiveResult(next(ac), Activity.RESULT_OK, new Intent().putExtra("city_name", name));
        waitFor(() -> tabs.equals(tabs(ac)));
    }

    private static void tab(SendForMeAc ac, int i, String toast) {
        ac.tablayout.getTabAt(i).select();
        // A null toast means none is expected, so the wait ends at once.
        waitFor(() -> toast == null || toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Also the discount title: 8.5折 from perc 0.85, 未打折 from 1. */
    @Test
    public void tabsAndZonesFollowTheCitysSettings() {
        SendForMeAc ac = fresh();
        city(ac, "上海市", "代我送 帮我取 顺路送(未打折) 当日达(未开通)");
        // Closed or undiscounted tabs refuse the choice with a toast and fall back to the first
        // tab, as checked below.
        tab(ac, 3, "未开通，请使用代我送");
        tab(ac, 2, "未打折，请使用代我送");
        assertEquals(0, ac.tablayout.getSelectedTabPosition());
        city(ac, "北京市", "代我送 帮我取 顺路送(8.5折) 当日达(12.0元) 极速达");
        tab(ac, 2, null);
        assertEquals("1小时30分钟送达", ac.tv_order_tip.getText().toString());
        // The zone circle drawn for this kind in this city has a radius of 5000 m.
        assertEquals(5000, ac.mapView.getMap().circles.get(0).options.radius, 0);
        // 天安门 lies outside Beijing's 当日达 zone (6 km around 中关村).
        mapPick(ac, R.id.ll_end_address, "三里屯");
        quote(ac, 1);
        // Once an end is chosen, 当日达 is refused because the start lies outside its zone, yet the
        // zone circle is still drawn.
        tab(ac, 3, "该位置无法下达当日达订单");
        assertEquals(6000, ac.mapView.getMap().circles.get(0).options.radius, 0);
        assertEquals("15:00前下单,21点前送达;超过15:00，次日12点前送达", ac.tv_order_tip.getText().toString());
        tab(ac, 4, null);
        assertEquals("极速达：优先派单，加急配送", ac.tv_order_tip.getText().toString());
        // The tabs were rebuilt three times (tvList); their one listener quotes 极速达 once.
        quote(ac, 2);
    }

    @Test
    public void rulesAndPriceDetailOpenWithTheKindAndQuote() {
        SendForMeAc ac = fresh();
        click(ac.tv_title02);
        // The rules screen is not started for a result, hence getNextStartedActivity.
        JiFeiGuiZeAc rules = Robolectric.buildActivity(JiFeiGuiZeAc.class, shadowOf(ac).getNextStartedActivity()).setup().get();
        waitFor(() -> ((ListView) rules.findViewById(R.id.lv)).getAdapter() != null);
        layout(rules);
        assertTrue(texts(rules.getWindow().getDecorView()).startsWith("代我送计费规则\n起步价\n8元(3公里内)\n3-10公里\n2元/公里\n"));
        mapPick(ac, R.id.ll_end_address, "三里屯");
        JSONObject q = quote(ac, 1);
        click(ac.ll_leftprice);
        JiFeiGuiZeMoreAc more = Robolectric.buildActivity(JiFeiGuiZeMoreAc.class, shadowOf(ac).getNextStartedActivity()).setup().get();
        layout(more);
        String shown = texts(more.getWindow().getDecorView());
        // With no goods chosen, weight and vehicle show the form's defaults.
        assertTrue(shown.startsWith("价格明细\n订单类型\n代我送\n里程\n" + q.getString("distance") + "公里\n重量\n1kg\n车辆\n电瓶车\n基础运费\n"));
        // The detail's total must equal the form's total.
        assertTrue(shown.endsWith("合计\n" + ac.tv_totalprice.getText() + "元\n"));
    }

    /** Also the address text rule: addr[detail]~addr_detail is split into the form and joined again. */
    @Test
    public void orderAgainFillsTheFormFromTheOrderAndQuotesIt() {
        // The stored order is changed so its addresses carry both forms: with brackets and ~, and
        // with ~ alone.
        JSONObject old = server.db.getJSONObject("orders").getJSONObject("3003");
        old.put("start_address", "前门大街[大栅栏]~2号门");
        old.put("end_address", "三里屯太古里~北区");
        login("1001");
        SendOrderDetailAc details = Robolectric.buildActivity(SendOrderDetailAc.class, new Intent().putExtra("order_id", "3003")).setup().get();
        waitFor(() -> details.findViewById(R.id.btn_again).getVisibility() == View.VISIBLE);
        click(details.findViewById(R.id.btn_again));
        // The details screen supplies the intent; start() logs in again and sets the position
        // before the form opens.
        SendForMeAc ac = start(shadowOf(details).getNextStartedActivityForResult().intent);
        quote(ac, 1);
        assertTrue(texts(ac.getWindow().getDecorView()).contains("东城区-前门大街\n张三\n13800000001\n常用地址\n三里屯太古里\n李四\n"
                + "13800000002\n常用地址\n物品信息\n蛋糕\n3kg\n电瓶车\n取件时间\n立即\n"));
        assertEquals(1, ac.mapView.getMap().polylines.size());
        // The parts are split from addr[detail]~addr_detail, and a missing bracket gives an empty
        // detail.
        assertEquals("前门大街|大栅栏|2号门|三里屯太古里||北区", String.join("|", ac.start_addr, ac.start_detail,
                ac.start_addr_detail, ac.end_addr, ac.end_detail, ac.end_addr_detail));
        // Joining the parts again gives back the stored address strings unchanged.
        assertEquals("前门大街[大栅栏]~2号门|三里屯太古里~北区|", order(ac, "start_address", "end_address"));
    }

    @Test
    public void anEnterpriseSubAccountHasNoKindsToChoose() {
        LoginAcTest.logIn("13800000004");
        // Built with no intent, after logging in as a sub-account user.
        SendForMeAc ac = Robolectric.buildActivity(SendForMeAc.class).setup().get();
        assertEquals(View.GONE, ac.tablayout.getVisibility());
    }

    @Test
    public void orderingBeforeAQuoteSendsNothing() {
        SendForMeAc ac = fresh();
        int orders = server.db.getJSONObject("orders").size();
        // There is no quote yet, so the pay tap only shows a toast.
        click(ac.tv_pay);
        assertEquals("跑腿费不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(ac).getNextStartedActivity());
        // The unchanged order count shows that nothing was posted.
        assertEquals(orders, server.db.getJSONObject("orders").size());
    }
}
