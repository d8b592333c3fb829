/*
 * Runs the home activity end to end against the test server. `start` launches it from the launcher
 * at a fixed point and waits until the banner dots exist, the sign that the first load is done.
 * Tests then drive the tabs, the city and district pickers, the banners, the services that need a
 * login, the order socket and the back key. Static state on `BaseUserHomeAc` (the socket and its
 * login flag) and on `Http` is shared between tests. That is why `@Before` clears the flag and
 * `@After` runs the activity down and disconnects the socket; tests that need a user call `login`
 * before `start`.
 */
package com.fenvobex.commonuser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvobex.commonlib.activity.WebAc;
import com.fenvobex.commonlib.util.Http;
import com.fenvobex.commonlib.util.LatLngUtils;
import com.fenvobex.commonlib.utils.SharedUtil;
import com.fenvobex.commonpay.PayAc;
import com.fenvobex.commonuser.AppTestBase;
import com.fenvobex.commonuser.R;
import com.fenvobex.commonuser.StartApp;
import com.github.nkzawa.socketio.client.Manager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

public class HomeAcTest extends AppTestBase {
    /**
     * The controller is kept so `close` can drive the activity through pause, stop and destroy
     * after each test.
     */
    ActivityController<HomeAc> controller;
    HomeAc home;

    @Before
    public void noSocketYet() {
        // The flag is static, so a true value left by an earlier test would let a `waitFor` on it
        // pass before this test's socket has logged in.
        BaseUserHomeAc.isUserConnect = false;
    }

    /** The home leaves EventBus and the socket closes. */
    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (BaseUserHomeAc.mSocket != null) {
            // The socket is a static field, so unless it is disconnected here a connection opened
            // in one test would still be open in the next.
            BaseUserHomeAc.mSocket.disconnect();
        }
    }

    /** From the launcher, with the device at 王府井步行街, until the home has loaded. */
    private void start() {
        controller = Robolectric.buildActivity(HomeAc.class, StartApp.launch(39.91421, 116.41053)).setup();
        home = controller.get();
        // Dots are added only after the banners arrive, so a non-zero count signals that the first
        // load finished.
        waitFor(() -> home.ll_point.getChildCount() > 0);
        layout(home);
    }

    private Intent next() {
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void startsOnTheHomeWithTheUsersPlace() {
        login("1001");
        // These three are set to values that differ from what the load brings, so the checks below
        // prove the home overwrote them: `Today_Open` becomes true, `ShunLu_perc` becomes 0.85 and
        // `is_jisuda` becomes true.
        Http.Today_Open = false;
        Http.ShunLu_perc = 1;
        Http.is_jisuda = false;
        start();
        // The stored location pieces are joined with "|"; the "gps" value is the launch point
        // converted by `LatLngUtils.GDToBD`.
        assertEquals("116.41053|王府井步行街|东华门街道|110101|1|" + LatLngUtils.GDToBD(39.91421, 116.41053),
                String.join("|", SharedUtil.getString("gdlng"), SharedUtil.getString("poi"), SharedUtil.getString("township"),
                        SharedUtil.getString("district_id"), SharedUtil.getString("city_id"), SharedUtil.getString("gps")));
        assertEquals("东城区\n张**使用顺路送下了一个单,60分钟送达\n附近有\n2\n位跑男\n代我送\n代我买\n帮我办\n",
                texts(home.ll_index));
        // two banners of the city and the attract ad for the main page
        assertEquals(3, home.ll_point.getChildCount());
        assertEquals(3, home.mapView.getMap().markers.size());
        assertTrue(Http.Today_Open);
        assertEquals(0.85, Http.ShunLu_perc, 0);
        assertEquals("010-55550000", SharedUtil.getString("Localphone"));
        // `is_jisuda` is set later than the other values, so the test waits for it instead of
        // asserting at once.
        waitFor(() -> Http.is_jisuda);
    }

    @Test
    public void theTabsSwitchBetweenTheHomeTheOrdersAndMine() {
        start();
        // `ll_three` stays hidden, so only three tabs are visible.
        assertEquals(View.GONE, home.ll_three.getVisibility());
        click(home.ll_two);
        layout(home);
        assertTrue(texts(home.vp_home).startsWith("跑腿订单\n选择日期\n全部\n待付款\n"));
        click(home.ll_four);
        layout(home);
        assertEquals(2, home.vp_home.getCurrentItem());
        // No login happened in this test, so the mine page shows 未登录.
        assertTrue(texts(home.vp_home).startsWith("未登录\n-\n余额\n"));
        click(home.ll_one);
        assertEquals(View.VISIBLE, home.ll_index.getVisibility());
        assertEquals(View.GONE, home.vp_home.getVisibility());
    }

    @Test
    public void mineMayBeLeftBeforeItsAnswersCome() {
        login("1001");
        start();
        // the server answers once the pager has let 我的's view go
        synchronized (server) {
            click(home.ll_four);
            click(home.ll_two);
        }
        // The balance being stored proves the late answer for the mine page was still handled
        // after its view was let go.
        waitFor(() -> "100.00".equals(SharedUtil.getString("balance")));
    }

    @Test
    public void onlyTheChosenTabIsOn() {
        start();
        int off = home.getResources().getColor(R.color.txt999), on = home.getResources().getColor(R.color.main_orange);
        // The loop counts down from 3 so that its first step already moves away from tab 0, where
        // the home starts. Tab k shows pager page `max(k-1, 0)`: k=3 gives page 2, k=1 gives page
        // 0, and k=0 hides the pager.
        for (int k = 3; k >= 0; k--) {
            home.ll_click(k);
            for (int i = 0; i < 4; i++) {
                assertEquals(i == k ? on : off, home.txtList.get(i).getCurrentTextColor());
                // Each icon must come from the on or off resource array at its own index, checked
                // through the resource id the drawable was created from.
                assertEquals((i == k ? home.imgs_on : home.imgs_off)[i], shadowOf(home.imgList.get(i).getDrawable()).getCreatedFromResId());
            }
            assertEquals(k == 0 ? View.GONE : View.VISIBLE, home.vp_home.getVisibility());
            assertEquals(Math.max(k - 1, 0), home.vp_home.getCurrentItem());
        }
    }

    @Test
    public void anotherDistrictIsChosenFromTheCityList() {
        start();
        click(home.tv_location);
        IntentForResult toCities = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(11, toCities.requestCode);
        // The city picker is built from the very intent the home started, so it sees the same
        // extras.
        CityListAc cities = CityListAcTest.start(toCities.intent);
        ListView lv = CityListAcTest.list(cities);
        // Row 0 of the full list is 北京市.
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        IntentForResult toAreas = shadowOf(cities).getNextStartedActivityForResult();
        AreaAc areas = Robolectric.buildActivity(AreaAc.class, toAreas.intent).setup().get();
        waitFor(() -> areas.lv_area.getCount() == 3);
        layout(areas);
        // Row 2 of the three districts is chosen. Each screen's result is then delivered to the
        // screen that started it, innermost first, as the back stack would.
        areas.lv_area.performItemClick(areas.lv_area.getChildAt(2), 2, 2);
        shadowOf(cities).receiveResult(toAreas.intent, Activity.RESULT_OK, shadowOf(areas).getResultIntent());
        shadowOf(home).receiveResult(toCities.intent, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        // Four banner dots and one nearby runner signal that the new district's data has loaded.
        waitFor(() -> home.ll_point.getChildCount() == 4 && "1".equals(home.tv_near.getText().toString()));
        assertEquals("海淀区|110108", home.tv_location.getText() + "|" + SharedUtil.getString("last_district_id"));
        waitFor(() -> "010-55558888".equals(SharedUtil.getString("Localphone")));
        // the runner near 中关村广场, the first place of the district, and that place
        assertEquals(2, home.mapView.getMap().markers.size());
        // The camera sits on the latitude of the district's first place, not on the user.
        assertEquals(39.98302, home.mapView.getMap().camera.target.latitude, 1e-6);
    }

    @Test
    public void theSameDistrictReloadsAroundTheUser() {
        start();
        // Before the reload, the server data is changed: one advert is removed (so two dots are
        // expected), one runner is moved elsewhere, and the stored phone is cleared so its refill
        // can be seen.
        server.db.getJSONArray("adverts").remove(0);
        server.db.getJSONObject("riders").getJSONObject("2002").put("gps", "116.316516,39.986006");
        SharedUtil.putString("Localphone", "");
        // Request 11 carries the same district the home started in.
        home.onActivityResult(11, Activity.RESULT_OK, new Intent().putExtra("city_name", "北京市")
                .putExtra("district_name", "东城区").putExtra("district_id", "110101"));
        waitFor(() -> home.ll_point.getChildCount() == 2 && !SharedUtil.getString("Localphone").isEmpty());
        // Reloading the start district leaves `last_district_id` empty, and the camera stays on
        // the user's own latitude.
        assertEquals("1|010-55550000|", home.tv_near.getText() + "|" + SharedUtil.getString("Localphone") + "|" + SharedUtil.getString("last_district_id"));
        assertEquals(39.91421, home.mapView.getMap().camera.target.latitude, 1e-6);
    }

    @Test
    public void aDistrictShowsOnlyItsOwnBannersAndNoneWhenItHasNone() {
        start();
        server.db.getJSONArray("adverts").remove(3);
        // 上海 has no banner left, and 北京's attract ad is not one of its own
        home.onActivityResult(11, Activity.RESULT_OK, new Intent().putExtra("city_name", "上海市")
                .putExtra("district_name", "徐汇区").putExtra("district_id", "310104"));
        // With no banners for that city, the whole banner area is hidden, not just left empty.
        waitFor(() -> home.ll_banner.getVisibility() == View.GONE);
        home.onActivityResult(11, Activity.RESULT_OK, new Intent().putExtra("city_name", "北京市")
                .putExtra("district_name", "海淀区").putExtra("district_id", "110108"));
        // Choosing a Beijing district again brings back its four banners and shows the area.
        waitFor(() -> home.ll_point.getChildCount() == 4);
        assertEquals(View.VISIBLE, home.ll_banner.getVisibility());
    }

    @Test
    public void thePhoneIconDialsAndABannerOpensItsWebPage() {
        start();
        click(home.iv_phone);
        Intent dial = next();
        // The phone icon dials the number the load stored as "Localphone".
        assertEquals(Intent.ACTION_DIAL + " tel:010-55550000", dial.getAction() + " " + dial.getDataString());
        click(home.xbanner);
        // The web screen is built from the intent the banner click started, then its title and
        // loaded URL are checked.
        WebAc page = Robolectric.buildActivity(WebAc.class, next()).setup().get();
        assertEquals("活动详情\n", texts(page.findViewById(R.id.ll_mytitle)));
        assertEquals("https://www.errand.example/index.php?m=Wap&c=Index&a=activity",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void eachBannerTypeOpensItsTargetAndItsDotLights() {
        start();
        // Letting three seconds pass on the main looper moves the banner to its next page, and the
        // dot at index 1 lights.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(R.mipmap.icon_point_pre2, shadowOf(home.pointList.get(1).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.icon_point2, shadowOf(home.pointList.get(0).getDrawable()).getCreatedFromResId());
        click(home.xbanner);
        assertEquals("tel:4008001234", next().getDataString());
        // the attract ad opens a seller, after a login
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Another three seconds move to the attract ad; with no user yet, tapping it first starts
        // the login screen with request code 5.
        click(home.xbanner);
        IntentForResult toLogin = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(LoginAc.class.getName() + " 5", toLogin.intent.getComponent().getClassName() + " " + toLogin.requestCode);
        login("1001");
        // Once a login result arrives, the tap is carried on, and here it ends in the mall-closed
        // toast.
        shadowOf(home).receiveResult(toLogin.intent, Activity.RESULT_OK, null);
        assertEquals("商城暂未开通", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aServiceOpensAfterLoggingIn() {
        start();
        // With no user, the first service asks for a login under request code 1; `SendForMeAc`
        // opens only after that result is delivered.
        click(home.findViewById(R.id.ll_daiwosong));
        IntentForResult toLogin = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(1, toLogin.requestCode);
        LoginAc login = Robolectric.buildActivity(LoginAc.class, toLogin.intent).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        click(login.findViewById(R.id.btn_ok));
        waitFor(login::isFinishing);
        // The login screen's own result code is passed on, so the home acts on a real success.
        shadowOf(home).receiveResult(toLogin.intent, shadowOf(login).getResultCode(), null);
        assertEquals(SendForMeAc.class.getName(), next().getComponent().getClassName());
        // Now that a user is logged in, the other services open directly with no login step.
        click(home.findViewById(R.id.ll_daiwomai));
        assertEquals(BuyForMeAc.class.getName(), next().getComponent().getClassName());
        click(home.findViewById(R.id.ll_help));
        assertEquals(BanForMeAc.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aPaidAndTakenOrderIsToldOnTheOrderList() throws Exception {
        login("1002");
        server.assignDelay = 0;
        start();
        // Waiting here makes sure the socket has logged in as the first user before the switch.
        waitFor(() -> BaseUserHomeAc.isUserConnect);
        // another user, after a logout: the socket is logged in as that user
        LoginAc.logout();
        login("1001");
        // the user leaves and comes back before the socket's login is answered
        controller.pause().resume().pause().resume();
        waitFor(() -> BaseUserHomeAc.isUserConnect);
        // the connection drops, as a network's does; the socket reconnects and logs in again
        Field engine = Manager.class.getDeclaredField("engine");
        engine.setAccessible(true);
        ((com.github.nkzawa.engineio.client.Socket) engine.get(BaseUserHomeAc.mSocket.io())).close();
        waitFor(() -> !BaseUserHomeAc.mSocket.connected());
        // The two waits in turn require a real drop, then a reconnection followed by a fresh
        // login.
        waitFor(() -> BaseUserHomeAc.mSocket.connected() && BaseUserHomeAc.isUserConnect);
        click(home.ll_two);
        layout(home);
        RecyclerView list = home.findViewById(R.id.mRecyclerView);
        // The order list on tab two is filled once it holds ten orders.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        layout(home);
        click(list.getChildAt(0).findViewById(R.id.tv_pay));
        PayAc pay = Robolectric.buildActivity(PayAc.class, next()).setup().get();
        // The toast count is taken before paying, so only the toasts caused by the payment are
        // counted.
        int toasts = ShadowToast.shownToastCount();
        click(pay.findViewById(R.id.btn_ok));
        waitFor(() -> "订单9001已被跑男钱稳稳接单".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("订单9001已支付，等待跑男接单"));
        // 支付成功, then each message once: the listeners of the socket's earlier opens are gone
        assertEquals(3, ShadowToast.shownToastCount() - toasts);
        waitFor(() -> {
            // The list changes asynchronously, so it is laid out again on every poll before its
            // text is read.
            layout(home);
            return texts(list).startsWith("帮我办\n进行中\n");
        });
        // The server's order record now names runner 2003.
        assertEquals("2003", server.db.getJSONObject("orders").getJSONObject("9001").getString("runner_id"));
    }

    @Test
    public void backTwiceLeavesTheApp() {
        start();
        // The first back press only shows the toast and keeps the activity; the second one
        // finishes it.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }
}
