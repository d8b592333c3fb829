package com.fenvobex.commonuser.activity;

import android.content.Intent;

import com.fenvobex.commonlib.util.Http;
import com.fenvobex.commonlib.util.UserUtil;
import com.fenvobex.commonlib.view.XToast;
import com.fenvobex.commonuser.fragment.MyFrag;
import com.fenvobex.commonuser.fragment.MyOrderFM;

/**
 * The home (opened by StartAc): the map page, 跑腿订单, the mall orders (their tab stays hidden
 * while the mall is closed) and 我的. The services ask for a login first.
 */
public class HomeAc extends BaseUserHomeAc {

    @Override
    public void initSubAc() {
        // Page 1: the mall's orders, a kind of their own on the server.
        fmList.add(MyOrderFM.getnewInstance("release", Http.order_state_all, "mall"));
        fmList.add(new MyFrag());
    }

    @Override
    public void toMallAc() {
        XToast.error(mActivity, "商城暂未开通").show();
    }

    @Override
    public void toSellerAc(String seller_id) {
        XToast.error(mActivity, "商城暂未开通").show();
    }

    /**
     * Logged out, the login opens for a result with request code position: on RESULT_OK the
     * home replays the action.
     */
    @Override
    public boolean isSubLogin(int position) {
        if (UserUtil.isLogin()) {
            return true;
        }
        startActivityForResult(new Intent(mActivity, LoginAc.class), position);
        return false;
    }
}
