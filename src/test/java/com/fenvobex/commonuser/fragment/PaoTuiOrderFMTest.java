/*
 * Tests the errand orders page, which holds a tab layout and a pager of MyOrderFM lists, one list
 * per order state. start() hosts the page under the tag "paotui". show() selects a tab, waits
 * until that list has an adapter and is not refreshing, and lays it out. ids() reads the order ids
 * a list holds. The tests cover paging, the date filter, order messages posted on EventBus,
 * keeping lists across recreation, error states, deleting orders in bulk, and rating a runner.
 */
package com.fenvobex.commonuser.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fenvobex.commonlib.bean.EventOrderMsgBean;
import com.fenvobex.commonlib.bean.OrderInfoBean;
import com.fenvobex.commonlib.utils.SharedUtil;
import com.fenvobex.commonuser.AppTestBase;
import com.fenvobex.commonuser.R;
import com.fenvobex.commonuser.activity.NewPJRunnerAc;
import com.fenvobex.commonuser.activity.PingJiaAllAc;
import com.fenvobex.commonuser.activity.SendOrderDetailAc;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

public class PaoTuiOrderFMTest extends AppTestBase {
    ActivityController<FragmentActivity> controller;
    FragmentActivity host;
    PaoTuiOrderFM fm;

    /** Hosts the page in an activity, with a tag, as the home does, and shows a tab. */
    private MyOrderFM start(int tab) {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        host = controller.get();
        fm = new PaoTuiOrderFM();
        // The tag lets the page be found again after the activity is recreated.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fm, "paotui").commitNow();
        layout(host);
        return show(tab);
    }

    /** The page leaves EventBus with its host. */
    @After
    public void closeHost() {
        controller.destroy();
    }

    private MyOrderFM show(int tab) {
        ((TabLayout) fm.getView().findViewById(R.id.tablayout)).getTabAt(tab).select();
        // flist holds the pages in tab order, so the tab index picks its list.
        MyOrderFM page = (MyOrderFM) fm.flist.get(tab);
        // Selecting a tab can start a load; both conditions together mean the load has finished.
        waitFor(() -> page.adapter != null && !page.mRefreshLayout.refreshing);
        layout(host);
        return page;
    }

    private static List<String> ids(MyOrderFM page) {
        return page.adapter.getList().stream().map(OrderInfoBean::getOrder_id).collect(Collectors.toList());
    }

    private static void clickText(View root, String text) {
        // Clicks every TextView in the tree whose text matches exactly, not only the first one.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            click(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    @Test
    public void listsTheOrdersByStatePageByPageAndByDate() {
        login("1001");
        MyOrderFM all = start(0);
        // The first page holds ten orders, newest first.
        assertEquals(10, all.adapter.getItemCount());
        assertTrue(texts(all.mRecyclerView).startsWith("帮我办\n待付款\n2026-12-15 10:00\n"));
        all.mRefreshLayout.autoLoadMore();
        // The second page adds three, for 13 in all.
        waitFor(() -> all.adapter.getItemCount() == 13);
        // A short page ends the paging.
        all.mRefreshLayout.autoLoadMore();
        // A last page shorter than ten rows turns further loading off, so this call neither loads
        // nor leaves auto-load on.
        assertFalse(all.mRefreshLayout.loading || all.mRefreshLayout.enableAutoLoadMore);
        assertEquals(Arrays.asList("3011", "3008", "3005"), ids(show(4)));
        assertEquals(Arrays.asList("3101"), ids(show(5)));

        show(0);
        click(fm.tv_date);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 11 is December and the filter becomes 2026-12-10.
        dialog.updateDate(2026, 11, 10);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ids(all).equals(Arrays.asList("3010", "3009")));
        assertEquals("2026-12-10", fm.tv_date.getText().toString());
        // The date filter reaches the other tabs too, and the finished list has nothing on that
        // day.
        assertEquals("暂无数据\n", texts(show(4).mLlStateful));

        // An order message from the home is shown and reloads the list.
        show(0);
        // The order is removed on the server first so that the reload shows it gone.
        server.db.getJSONObject("orders").remove("3009");
        EventOrderMsgBean msg = new EventOrderMsgBean();
        msg.setOrder_id("3009");
        msg.setMessage("订单3009已删除");
        msg.setMsg_type("userPush");
        // The message toast shows at once; the reload follows in the background.
        EventBus.getDefault().post(msg);
        assertEquals("订单3009已删除", ShadowToast.getTextOfLatestToast());
        waitFor(() -> ids(all).equals(Arrays.asList("3010")));
    }

    @Test
    public void aDatePickedWhileTheListLoadsShowsOnlyThatDay() {
        login("1001");
        MyOrderFM all = start(0);
        // The refresh and the date pick happen inside one block synchronized on the server, so the
        // date is chosen while the refresh is still pending.
        synchronized (server) {
            all.mRefreshLayout.autoRefresh();
            click(fm.tv_date);
            DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
            dialog.updateDate(2026, 11, 10);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the queued main-thread work before the lock is released.
            ShadowLooper.idleMainLooper();
        }
        waitFor(() -> ids(all).equals(Arrays.asList("3010", "3009")));
    }

    @Test
    public void thePagesKeepTheirListsWhenTheScreenIsMadeAgain() {
        login("1001");
        start(0);
        // recreate gives a new host with new fragment instances, so both fields are looked up
        // again.
        host = controller.recreate().get();
        fm = (PaoTuiOrderFM) host.getSupportFragmentManager().findFragmentByTag("paotui");
        layout(host);
        // The pager shows the pages that the system made again.
        ((TabLayout) fm.getView().findViewById(R.id.tablayout)).getTabAt(5).select();
        // FragmentPagerAdapter tags its pages as android:switcher:<pager id>:<position>, so the
        // restored page is found by that tag.
        MyOrderFM mine = (MyOrderFM) fm.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.myviewpager + ":5");
        waitFor(() -> mine.adapter != null && !mine.mRefreshLayout.refreshing);
        assertEquals(Arrays.asList("3101"), ids(mine));
    }

    @Test
    public void loggedOutAndFailedListsShowTheirStates() {
        MyOrderFM all = start(0);
        assertEquals("未登录,请先登录\n", texts(all.mLlStateful));
        login("1001");
        // A token the server rejects makes the load fail as an error rather than as a network
        // failure.
        SharedUtil.putString("usertoken", "stale");
        all.mRefreshLayout.autoRefresh();
        waitFor(() -> !all.mRefreshLayout.refreshing);
        assertEquals("加载出错了\n", texts(all.mLlStateful));
        // With the server stopped, the next request cannot connect.
        server.stop();
        all.mRefreshLayout.autoRefresh();
        waitFor(() -> !all.mRefreshLayout.refreshing);
        assertEquals("网络连接失败\n", texts(all.mLlStateful));
    }

    @Test
    public void deletesOnlyTheRefundedAndCancelledOrders() {
        login("1001");
        MyOrderFM all = start(0);
        all.mRefreshLayout.autoLoadMore();
        waitFor(() -> all.adapter.getItemCount() == 13);
        // orderIdList holds the deletable orders, the refunded and cancelled ones: four across
        // both pages.
        assertEquals(new HashSet<>(Arrays.asList("3010", "3009", "3004", "3003")), new HashSet<>(all.orderIdList));
        click(all.tv_order);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // 13 − 4 = 9 rows remain.
        waitFor(() -> all.adapter.getItemCount() == 9);
        assertEquals(new HashSet<>(Arrays.asList("9001", "3014", "3013", "3012", "3011", "3008", "3007", "3006", "3005", "3101")),
                server.db.getJSONObject("orders").keySet());
        // With nothing left to delete, the delete-all button hides.
        assertEquals(View.GONE, all.tv_order.getVisibility());
    }

    @Test
    public void aTappedOrderOpensItsDetails() {
        login("1001");
        MyOrderFM finished = start(4);
        // Row 0 of the finished tab is order 3011.
        click(finished.mRecyclerView.getChildAt(0));
        Intent intent = shadowOf(host).getNextStartedActivity();
        SendOrderDetailAc ac = Robolectric.buildActivity(SendOrderDetailAc.class, intent).setup().get();
        waitFor(() -> texts(ac.getWindow().getDecorView()).contains("跑男"));
        String seen = texts(ac.getWindow().getDecorView());
        assertTrue(seen, seen.contains("订单状态：已完成\n订单类型：顺路送\n订单编号：3011\n"));
        assertTrue(seen, seen.contains("收货人：李四  13800000002\n物品：生活用品  3kg  电瓶车\n备注：放门口\n跑腿费：¥8.50\n合计：¥8.50\n跑男：赵快快  13900000002\n"));
    }

    @Test
    public void aRatedRunnerShowsInMyReviews() {
        login("1001");
        MyOrderFM finished = start(4);
        click(finished.mRecyclerView.getChildAt(0).findViewById(R.id.tv_pj));
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        NewPJRunnerAc ac = Robolectric.buildActivity(NewPJRunnerAc.class, started.intent).setup().get();
        // The rating screen loads the runner and the delivery time before it can be filled in.
        waitFor(() -> texts(ac.getWindow().getDecorView()).contains("赵快快\n送达时间：2026-12-11 11:10\n"));
        layout(ac);
        click(ac.findViewById(R.id.tv_ok));
        // Submitting without a score is refused with a toast.
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        // Child 3 of the rating bar is the fourth star, hence ★★★★☆ in the review below.
        click(((ViewGroup) ac.findViewById(R.id.rb_pingjia)).getChildAt(3));
        clickText(ac.findViewById(R.id.reclv_history), "准时送达");
        clickText(ac.findViewById(R.id.reclv_history), "服务专业");
        ((EditText) ac.findViewById(R.id.et_other)).setText("送得很快");
        click(ac.findViewById(R.id.tv_ok));
        waitFor(ac::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(ac).getResultCode());

        // The home hands the result (request code 101-199) to the page, which reloads.
        fm.onActivityResult(started.requestCode, Activity.RESULT_OK, null);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> !finished.mRefreshLayout.refreshing);
        layout(host);
        // A rated order no longer offers rating.
        assertEquals(View.GONE, finished.mRecyclerView.getChildAt(0).findViewById(R.id.tv_pj).getVisibility());

        PingJiaAllAc reviews = Robolectric.buildActivity(PingJiaAllAc.class).setup().get();
        layout(reviews);
        PJRunnerFrag runners = (PJRunnerFrag) reviews.getSupportFragmentManager().getFragments().get(0);
        // Two runner reviews, the new one first.
        waitFor(() -> runners.adapter != null && runners.adapter.getItemCount() == 2);
        layout(reviews);
        assertTrue(texts(runners.getView()).startsWith("赵快快  ★★★★☆\n准时送达 服务专业\n送得很快\n"));
    }
}
