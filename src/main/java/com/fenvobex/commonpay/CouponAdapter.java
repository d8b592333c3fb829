package com.fenvobex.commonpay;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenvobex.commonlib.adapter.BaseLvAdapter;
import com.fenvobex.commonlib.bean.CouponBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Coupon rows: the name and from which amount it applies, and what it takes off (an amount, or a
 * discount with its cap).
 */
public class CouponAdapter extends BaseLvAdapter<CouponBean> {

    public CouponAdapter(Context context, List<CouponBean> list) {
        super(context, R.layout.item_two_text);
        addData(list);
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
