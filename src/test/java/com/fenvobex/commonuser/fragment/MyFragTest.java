/*
 * Tests the personal page fragment hosted in a plain FragmentActivity. start() adds it to the
 * content view and lays it out, and header() takes the page's text before the first grid label as
 * the user summary. tap() finds a label's index in the adapter, clicks that grid child and returns
 * the next started intent, so each test can check which screen or link opens. The static
 * Http.isOpenMall changes which labels the grid holds, so it is reset after each test.
 */
package com.fenvobex.commonuser.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fenvobex.commonlib.activity.WebAc;
import com.fenvobex.commonlib.bean.GVBean;
import com.fenvobex.commonlib.util.Http;
import com.fenvobex.commonlib.util.UserUtil;
import com.fenvobex.commonlib.utils.SharedUtil;
import com.fenvobex.commonuser.AppTestBase;
import com.fenvobex.commonuser.R;
import com.fenvobex.commonuser.activity.LoginAc;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class MyFragTest extends AppTestBase {
    /**
     * Kept so the host can be paused and resumed, which makes the page load the user's figures
     * again after login.
     */
    ActivityController<FragmentActivity> controller;
    FragmentActivity host;
    MyFrag fm;

    /** Hosts the page in an activity, as the home's pager does. */
    private void start() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = controller.get();
        fm = new MyFrag();
        // commitNow adds the page synchronously, so its views exist before layout.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fm).commitNow();
        layout(host);
    }

    @After
    public void closeMall() {
        // A static flag outlives the test, so it is reset to keep later tests on the closed-mall
        // grid.
        Http.isOpenMall = false;
    }

    private String header() {
        // Cuts the page's text at 地址管理, the first grid label, leaving only the header.
        return texts(fm.getView()).split("地址管理")[0];
    }

    /** Taps a grid label and returns the screen it started. */
    private Intent tap(String label) {
        int i = labels().indexOf(label);
        // The label's index serves as both position and id; the grid must be laid out for
        // getChildAt to return the view.
        fm.gv_product.performItemClick(fm.gv_product.getChildAt(i), i, i);
        return shadowOf(host).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // Short class names are relative to the package, e.g. .activity.LoginAc.
        return intent.getComponent().getShortClassName();
    }

    private List<String> labels() {
        return fm.adapter.getList().stream().map(GVBean::getTxt).collect(Collectors.toList());
    }

    @Test
    public void loggedOutShowsDashesAndTheHeaderLogsIn() {
        start();
        assertEquals("未登录\n-\n余额\n-\n优惠券\n-\n未读消息\n", header());
        click(fm.getView().findViewById(R.id.ll_head));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(".activity.LoginAc", screen(intent));

        LoginAc login = Robolectric.buildActivity(LoginAc.class, intent).setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        click(login.findViewById(R.id.btn_ok));
        waitFor(login::isFinishing);
        // Pausing and resuming makes the page fetch the logged-in user's figures.
        controller.pause().resume();
        // The counts arrive separately, so the wait lasts until both have left their dash.
        waitFor(() -> !fm.tv_message.getText().toString().equals("-") && !fm.tv_quan.getText().toString().equals("-"));
        assertEquals("张三\n13800000001\n100.00\n余额\n3\n优惠券\n2\n未读消息\n", header());
    }

    @Test
    public void theGridShowsTheLabelsOfAClosedMallAndEachOpensItsScreen() {
        login("1001");
        // The support number the dial intent uses is this stored value.
        SharedUtil.putString("Localphone", "4001234567");
        start();
        assertEquals("[地址管理, 分享有奖, 常见问题, 企业版, 成为跑男, 设置, 下单统计, 联系客服, 我的评价, 招商加盟]", labels().toString());

        Intent web = tap("常见问题");
        WebAc page = Robolectric.buildActivity(WebAc.class, web).setup().get();
        assertEquals("http://www.errand.example/index.php?m=Wap&c=Index&a=index_question",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("http://www.errand.example/Public/join/join_form.html", tap("招商加盟").getStringExtra("url"));
        // The statistics link is built from the stored base URL and the user id.
        assertEquals(SharedUtil.getString("Http_Url") + "/index.php?m=Wap&c=Index&a=order_count&user_id=1001",
                tap("下单统计").getStringExtra("url"));
        Intent dial = tap("联系客服");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
        assertEquals("runner", tap("成为跑男").getStringExtra("tobe"));
        Intent address = tap("地址管理");
        assertEquals(".activity.SelectAddressAc", screen(address));
        assertEquals(1, address.getIntExtra("state", 0));
        assertEquals(".activity.PingJiaAllAc", screen(tap("我的评价")));
        click(fm.ll_myqianbao);
        assertEquals(".activity.BlanceAc", screen(shadowOf(host).getNextStartedActivity()));
        click(fm.getView().findViewById(R.id.ll_quan));
        assertEquals(".activity.CouponAc", screen(shadowOf(host).getNextStartedActivity()));

        tap("设置");
        ArrayList<View> quit = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(quit, "退出登录", View.FIND_VIEWS_WITH_TEXT);
        click(quit.get(1)); // the button, after the question
        // Logging out clears both the login and the stored nickname.
        assertTrue(!UserUtil.isLogin() && SharedUtil.getString("nick2").isEmpty());
        assertTrue(header().startsWith("未登录\n-\n"));
        // Logged out, the user's own screens ask for the login first.
        assertEquals(".activity.LoginAc", screen(tap("我的评价")));
    }

    @Test
    public void withTheMallOpenTheGridShowsEveryLabelAndTheCountTheShopRedPackets() {
        // Set before start() so the page is built with the mall open.
        Http.isOpenMall = true;
        login("1001");
        start();
        assertEquals("[地址管理, 分享有奖, 常见问题, 成为商家, 企业用户, 成为跑男, 一键发单, 设置, 下单统计, 店铺收藏, 联系客服, "
                + "我的评价, 推广详情, 骑手黑名单, 招商加盟]", labels().toString());
        // With the mall open, the coupon count becomes 5 because shop red packets are counted as
        // well.
        waitFor(() -> fm.tv_quan.getText().toString().equals("5"));
        assertEquals(".activity.BlackNameAc", screen(tap("骑手黑名单")));
        assertEquals(".activity.SendForMeAc", screen(tap("一键发单")));
        assertEquals("shop", tap("成为商家").getStringExtra("tobe"));
    }
}
