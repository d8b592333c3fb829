/*
 * Shows the evaluation screen as a tab bar over swipeable pages. The set of tabs depends on which
 * app build is running and on a mall switch. The fragments and titles are built into two parallel
 * lists and handed to the pager adapter in one call.
 */
package com.fenvobex.commonuser.activity;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.fenvobex.commonlib.base.MyBaseActivity;
import com.fenvobex.commonlib.base.ViewPagerWithTabAdapter;
import com.fenvobex.commonlib.util.Http;
import com.fenvobex.commonlib.utils.ActivityUtil;
import com.fenvobex.commonuser.R;
import com.fenvobex.commonuser.fragment.PJRunnerFrag;
import com.fenvobex.commonuser.fragment.PJShopFrag;

import java.util.ArrayList;
import java.util.List;

public class PingJiaAllAc extends MyBaseActivity {


    /**
     * Bound by view injection after getLayout's layout is inflated; this class does not read it.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.myviewpager)
    ViewPager myviewpager;


    @Override
    public int getLayout() {
        return R.layout.tabview_back;
    }


    @Override
    public void initView() {
        initErlv();

    }

    private void initErlv() {
        // The adapter is attached and linked to the tabs before it has any pages; the fragments
        // are added at the end of initErlv.
        ViewPagerWithTabAdapter myPagerAdapter = new ViewPagerWithTabAdapter(getSupportFragmentManager());
        myviewpager.setAdapter(myPagerAdapter);
        tablayout.setupWithViewPager(myviewpager);
        tablayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        ArrayList<Fragment> flist = new ArrayList<>();
        List<String> title = new ArrayList<>();
        // Any build other than "ipaotuimall" always gets the runner evaluation tab first.
        if (!ActivityUtil.getAppLastName().equals("ipaotuimall")) {
            title.add("跑腿评价");
            flist.add(new PJRunnerFrag());
            // The shop evaluation tab is added second only when the mall switch is on, giving one
            // or two tabs.
            if (Http.isOpenMall) {
                title.add("店铺评价");
                flist.add(new PJShopFrag());
            }
        } else if (ActivityUtil.getAppLastName().equals("ipaotuimall")) {
            title.add("店铺评价");
            flist.add(new PJShopFrag());
        }

        // flist and title are filled in the same order, so index n of each belongs to the same
        // tab.
        myPagerAdapter.addData(flist, title);

    }


}
