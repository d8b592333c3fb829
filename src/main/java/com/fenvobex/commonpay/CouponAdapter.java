package com.fenvobex.commonpay;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.util.Consumer;

import com.fenvobex.commonlib.adapter.BaseLvAdapter;
import com.fenvobex.commonlib.bean.CouponBean;
import com.fenvobex.commonlib.mydialog.LoadingDialog;
import com.fenvobex.commonlib.util.WebUtil;
import com.fenvobex.commonlib.utils.JsonUtil;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Coupon rows: the name and from which amount it applies, and what it takes off (an amount, or a
 * discount with its cap).
 */
public class CouponAdapter extends BaseLvAdapter<CouponBean> {

    public CouponAdapter(Context context, List<CouponBean> list) {
        super(context, R.layout.item_two_text);
        addData(list);
    }

    /** Shows in lv the user's coupons that map asks for, their adapter first handed to shown; empty when none come or the post fails. */
    static void load(LoadingDialog pop, Map<String, String> map, ListView lv, View empty, Consumer<CouponAdapter> shown) {
        WebUtil.getInstance().Post(pop, "Api&c=Coupon&a=getUserCouponList", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                CouponAdapter adapter = new CouponAdapter(lv.getContext(), JsonUtil.dataToList(data, CouponBean.class));
                shown.accept(adapter);
                lv.setEmptyView(empty);
                lv.setAdapter(adapter);
            }

            @Override
            public void onFail(String message, String code) {
                lv.setEmptyView(empty);
            }
        });
    }

    @Override
    protected void bind(View view, CouponBean bean, int position) {
        String full = new BigDecimal(bean.getFull()).signum() > 0 ? "满" + bean.getFull() + "元可用" : "无门槛";
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getName() + "\n" + full);
        ((TextView) view.findViewById(R.id.tv_phone)).setText(TextUtils.isEmpty(bean.getDiscount()) ? "¥" + bean.getCut()
                : new BigDecimal(bean.getDiscount()).movePointRight(1).stripTrailingZeros().toPlainString()
                + "折(最高减" + bean.getCut() + "元)");
    }
}
