/*
 * Lists the user's coupons of one type and one state. getnewInstance stores both in the arguments
 * bundle, and onLoazyLoad reads them back and passes them to CouponAdapter.load, with no loading
 * dialog, which fills the list or shows the empty view.
 */
package com.fenvobex.commonpay;

import android.os.Bundle;
import android.widget.ListView;

import com.fenvobex.commonlib.base.BaseLazyFragmnet;

import java.util.HashMap;

/**
 * The user's vouchers of one kind ("" = every kind) in one state (0 = not yet used).
 */
public class CouponFM extends BaseLazyFragmnet {

    public static CouponFM getnewInstance(String type, int state) {
        CouponFM fm = new CouponFM();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putInt("state", state);
        fm.setArguments(args);
        return fm;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_lv;
    }

    @Override
    protected void onLoazyLoad() {
        // getView() and getArguments() are used without checks, so this needs the view built and
        // the fragment made through getnewInstance.
        ListView lv = getView().findViewById(R.id.lv);
        HashMap<String, String> map = new HashMap<>();
        map.put("type", getArguments().getString("type"));
        map.put("state", "" + getArguments().getInt("state"));
        CouponAdapter.load(null, map, lv, getView().findViewById(R.id.tv_empty), a -> {});
    }
}
