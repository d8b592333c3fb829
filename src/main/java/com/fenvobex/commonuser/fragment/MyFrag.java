package com.fenvobex.commonuser.fragment;

import android.content.Intent;

import com.fenvobex.commonlib.activity.WebAc;
import com.fenvobex.commonlib.bean.GVBean;
import com.fenvobex.commonlib.mydialog.MyDialog;
import com.fenvobex.commonlib.util.Http;
import com.fenvobex.commonlib.util.UserUtil;
import com.fenvobex.commonlib.utils.SharedUtil;
import com.fenvobex.commonuser.R;
import com.fenvobex.commonuser.activity.BlackNameAc;
import com.fenvobex.commonuser.activity.BlanceAc;
import com.fenvobex.commonuser.activity.CouponAc;
import com.fenvobex.commonuser.activity.LoginAc;
import com.fenvobex.commonuser.activity.PingJiaAllAc;
import com.fenvobex.commonuser.activity.SelectAddressAc;
import com.fenvobex.commonuser.activity.SendForMeAc;

/**
 * 我的, page 2 of the home's pager: the grid's labels (those of the mall when it is open, and
 * 招商加盟), the wallet and coupon rows, the screens of the labels BaseMyFrag leaves to it, and the
 * way in and out of the account.
 */
public class MyFrag extends BaseMyFrag {
    /**
     * The operator's web page of each remaining label, by its name on the server.
     */
    private static final String[][] PAGES = {{"分享有奖", "share"}, {"企业版", "enterprise"}, {"企业用户", "enterprise"},
            {"下单统计", "order_count"}, {"店铺收藏", "shop_collect"}, {"推广详情", "promotion"}};

    @Override
    public int getSubLayout() {
        return R.layout.fm_my;
    }

    @Override
    public void subLoazyLoad() {
        int[] imgs = Http.isOpenMall ? imgAll : imgMallFalse;
        String[] strs = Http.isOpenMall ? strnameAll : strMallFalse;
        for (int i = 0; i <= strs.length; i++) {
            GVBean bean = new GVBean();
            bean.setImg(i < strs.length ? imgs[i] : jm_Img);
            bean.setTxt(i < strs.length ? strs[i] : jm_Txt);
            list.add(bean);
        }
        adapter.addData(list);
        // Logged in, the header has nothing more to show.
        getView().findViewById(R.id.ll_head).setOnClickListener(v -> {
            if (!UserUtil.isLogin()) {
                startActivity(new Intent(mActivity, LoginAc.class));
            }
        });
        ll_myqianbao.setOnClickListener(v -> open(new Intent(mActivity, BlanceAc.class)));
        getView().findViewById(R.id.ll_quan).setOnClickListener(v -> open(new Intent(mActivity, CouponAc.class)));
    }

    @Override
    public void onSubItemClick(String txt) {
        if (txt.equals("地址管理")) {
            // state 1: the addresses are only managed, a tap returns none.
            open(new Intent(mActivity, SelectAddressAc.class).putExtra("state", 1));
        } else if (txt.equals("我的评价")) {
            open(new Intent(mActivity, PingJiaAllAc.class));
        } else if (txt.equals("骑手黑名单")) {
            open(new Intent(mActivity, BlackNameAc.class));
        } else if (txt.equals("一键发单")) {
            open(new Intent(mActivity, SendForMeAc.class));
        } else if (txt.equals("设置")) {
            if (!UserUtil.isLogin()) {
                startActivity(new Intent(mActivity, LoginAc.class));
                return;
            }
            MyDialog dialog = new MyDialog(mActivity);
            dialog.setmContent("确定退出登录？");
            dialog.setmBtnRightText("退出登录");
            dialog.setokClick(() -> {
                dialog.dismiss();
                LoginAc.logout();
                // BaseMyFrag shows the logged-out header in onResume.
                onResume();
            });
            dialog.show();
        } else {
            for (String[] page : PAGES) {
                if (page[0].equals(txt)) {
                    WebAc.open(mActivity, txt, page[1] + "&user_id=" + SharedUtil.getString("userid"));
                }
            }
        }
    }

    /**
     * Opens a screen of the user's own, or the login while logged out.
     */
    private void open(Intent target) {
        startActivity(UserUtil.isLogin() ? target : new Intent(mActivity, LoginAc.class));
    }
}
