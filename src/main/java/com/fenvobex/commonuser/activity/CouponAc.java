/*
 * Shows the user's coupons as tabs in a ViewPager. initView reads the caller's extras (seller id
 * and name and the order total) and then builds the tab pages. Which tabs appear depends on the
 * app name and on Http.isOpenMall. The back icon closes the screen.
 */
package com.fenvobex.commonuser.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.fenvobex.commonlib.base.MyBaseActivity;
import com.fenvobex.commonlib.base.ViewPagerWithTabAdapter;
import com.fenvobex.commonlib.util.Http;
import com.fenvobex.commonlib.utils.ActivityUtil;
import com.fenvobex.commonpay.CouponFM;
import com.fenvobex.commonuser.R;
import com.fenvobex.commonuser.R2;
import com.fenvobex.commonuser.fragment.CouponShopFM;

import java.util.ArrayList;
import java.util.List;

/**
 * 代金券
 */
public class CouponAc extends MyBaseActivity {

    @BindView(R2.id.myviewpager)
    ViewPager myviewpager;
    @BindView(R2.id.tablayout)
    TabLayout tablayout;

    /**
     * Filled from intent extras in initViewPager. seller_id, seller_name and totalmoney are passed
     * to each CouponShopFM page, and totalmoney is 0 when its extra is missing.
     */
    int from;
    String seller_id;
    String seller_name;
    float totalmoney;

    @Override
    public int getLayout() {
        return R.layout.tabview_back;
    }

    @Override
    public void initView() {
        initViewPager();
    }


    private void initViewPager() {
        from = getIntent().getIntExtra("from", 0);
        seller_id = getIntent().getStringExtra("seller_id");
        seller_name = getIntent().getStringExtra("seller_name");
        totalmoney = getIntent().getFloatExtra("totalmoney", 0);
        initErlv();
    }

    private void initErlv() {
        // The adapter is attached and linked to the TabLayout before it has any pages. addData at
        // the end supplies the fragments and their titles, which are filled in step so each title
        // sits at the same index as its page.
        ViewPagerWithTabAdapter myFmPagerAdapter = new ViewPagerWithTabAdapter(getSupportFragmentManager());
        myviewpager.setAdapter(myFmPagerAdapter);
        tablayout.setupWithViewPager(myviewpager);
        tablayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        ArrayList<Fragment> fmlist = new ArrayList<>();
        List<String> liststr = new ArrayList<>();
        // With the app name ipaotuimall only the shop red-packet tab is shown. Otherwise the
        // voucher tab comes first, followed by the shop tab only when Http.isOpenMall is true.
        if (ActivityUtil.getAppLastName().equals("ipaotuimall")) {//跑腿商城
            liststr.add("店铺红包");
            fmlist.add(CouponShopFM.getnewInstance(seller_id, seller_name, totalmoney));
        } else {
            liststr.add("代金券");
            fmlist.add(CouponFM.getnewInstance("", 0));
            if (Http.isOpenMall) {//开通了商城功能。
                liststr.add("店铺红包");
                fmlist.add(CouponShopFM.getnewInstance(seller_id, seller_name, totalmoney));
            }
        }
        myFmPagerAdapter.addData(fmlist, liststr);
    }

    @OnClick({R2.id.iv_back})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {      // 返回
            ActivityUtil.FinishAct(mActivity);
        }
    }

}
