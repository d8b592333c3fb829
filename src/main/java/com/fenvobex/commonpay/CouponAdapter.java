package com.fenvobex.commonpay;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvobex.commonlib.bean.CouponBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Coupon rows: the name and from which amount it applies, and what it takes off (an amount, or a
 * discount with its cap).
 */
public class CouponAdapter extends BaseAdapter {
    private final Context context;
    final List<CouponBean> list = new ArrayList<>();

    public CouponAdapter(Context context, List<CouponBean> list) {
        this.context = context;
        this.list.addAll(list);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CouponBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_two_text, parent, false);
        CouponBean bean = list.get(position);
        String full = new BigDecimal(bean.getFull()).signum() > 0 ? "满" + bean.getFull() + "元可用" : "无门槛";
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getName() + "\n" + full);
        ((TextView) view.findViewById(R.id.tv_phone)).setText(TextUtils.isEmpty(bean.getDiscount()) ? "¥" + bean.getCut()
                : new BigDecimal(bean.getDiscount()).movePointRight(1).stripTrailingZeros().toPlainString()
                + "折(最高减" + bean.getCut() + "元)");
        return view;
    }
}
