package com.fenvobex.commonuser.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fenvobex.commonlib.base.BaseLazyFragmnet;
import com.fenvobex.commonlib.base.ViewPagerWithTabAdapter;
import com.fenvobex.commonlib.bean.EventOrderMsgBean;
import com.fenvobex.commonlib.util.Http;
import com.fenvobex.commonlib.view.XToast;
import com.fenvobex.commonuser.R;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 跑腿订单, page 0 of the home: the user's errand orders in tabs by state (all first), then the
 * orders sent to the user, with a date filter (the "SelectDate" broadcast). Order messages that
 * the home posts on EventBus are shown and refresh the list. Its rows start activities for a
 * result on the host with request codes 101-199, which the home hands to onActivityResult here.
 */
public class PaoTuiOrderFM extends BaseLazyFragmnet {
    public static final int REQUEST_PINGJIA = 101;
    public static final int REQUEST_PAY = 102;
    String[] titles = {"全部", "待付款", "待接单", "进行中", "已完成", "我收的"};
    List<Fragment> flist = new ArrayList<>();
    ViewPager myviewpager;
    TextView tv_date;
    String when = "";

    @Override
    public int getLayout() {
        return R.layout.fm_paotuiorder;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pages are made once: a recreated view finds them again in the child fragment manager.
        String[] states = {Http.order_state_all, Http.order_state_nopay, Http.order_state_noget,
                Http.order_state_doing, Http.order_state_finish, Http.order_state_all};
        for (int i = 0; i < titles.length; i++) {
            flist.add(MyOrderFM.getnewInstance(i < titles.length - 1 ? "release" : "consignee", states[i], ""));
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onLoazyLoad() {
        View view = getView();
        myviewpager = view.findViewById(R.id.myviewpager);
        TabLayout tablayout = view.findViewById(R.id.tablayout);
        tv_date = view.findViewById(R.id.tv_date);
        tv_date.setText(when.isEmpty() ? "选择日期" : when);
        tv_date.setOnClickListener(v -> selectDate());
        ViewPagerWithTabAdapter adapter = new ViewPagerWithTabAdapter(getChildFragmentManager());
        myviewpager.setAdapter(adapter);
        // Keeps every page's view: MyOrderFM unregisters its date receiver when its view goes.
        myviewpager.setOffscreenPageLimit(titles.length);
        tablayout.setupWithViewPager(myviewpager);
        adapter.addData(flist, Arrays.asList(titles));
    }

    private void selectDate() {
        Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(mActivity, (picker, year, month, day) ->
                setWhen(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, day)),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "全部日期", (d, which) -> setWhen(""));
        dialog.show();
    }

    /**
     * Pages that are loaded take the date from the broadcast and reload; the others get it before
     * their first load.
     */
    private void setWhen(String date) {
        when = date;
        tv_date.setText(when.isEmpty() ? "选择日期" : when);
        for (Fragment f : flist) {
            ((MyOrderFM) f).when = when;
        }
        intent = new Intent("SelectDate");
        intent.putExtra("when", when);
        mActivity.sendBroadcast(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderMsg(EventOrderMsgBean bean) {
        if ("userPush".equals(bean.getMsg_type())) {
            XToast.success(mActivity, bean.getMessage()).show();
            refresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PINGJIA) {
                XToast.success(mActivity, "评价成功").show();
            }
            refresh();
        }
    }

    /**
     * Reloads the page on show, once its list is set up.
     */
    private void refresh() {
        if (myviewpager != null && getView() != null) {
            MyOrderFM f = (MyOrderFM) flist.get(myviewpager.getCurrentItem());
            if (f.adapter != null && f.mRefreshLayout != null) {
                f.mRefreshLayout.autoRefresh();
            }
        }
    }
}
