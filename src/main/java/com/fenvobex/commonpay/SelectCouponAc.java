package com.fenvobex.commonpay;

import android.content.Intent;
import android.widget.ListView;

import com.fenvobex.commonlib.base.MyBaseActivity;
import com.fenvobex.commonlib.util.Http;
import com.fenvobex.commonlib.utils.ActivityUtil;

import java.util.HashMap;

/**
 * The user's coupons usable on an order of the given kind (extra Http.quan_type) and price, best
 * first; the one tapped is returned as "bean".
 */
public class SelectCouponAc extends MyBaseActivity {
    ListView lv;
    CouponAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.ac_lv_title;
    }

    @Override
    public void initView() {
        SetTitle("选择优惠券");
        lv = findViewById(R.id.lv);
        lv.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("bean", adapter.getList().get(position)));
            ActivityUtil.FinishAct(mActivity);
        });
        HashMap<String, String> map = new HashMap<>();
        map.put("type", getIntent().getStringExtra(Http.quan_type));
        map.put("price", getIntent().getStringExtra("price"));
        pop.show();
        CouponAdapter.load(pop, map, lv, findViewById(R.id.tv_empty), a -> adapter = a);
    }
}
