package com.fenvobex.commonuser.activity;

import com.fenvobex.commonlib.base.TwoTextListAc;
import com.fenvobex.commonlib.bean.PriceBean;
import com.fenvobex.commonlib.utils.MatchUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The breakdown of a quote (extra "bean", a PriceBean): the base fare, the bad-weather, holiday and
 * peak surcharges, the coupon ("coupon_price", float), the weight ("weight", kg) and vehicle
 * ("transport": 0 电瓶车, 1 汽车, 2 三轮车) it was priced for, and what is left to pay.
 */
public class JiFeiGuiZeMoreAc extends TwoTextListAc {
    private final List<Map<String, String>> rows = new ArrayList<>();

    @Override
    public void initView() {
        SetTitle("价格明细");
        PriceBean bean = getIntent().getParcelableExtra("bean");
        float price = num(bean.getPrice());
        float inc = num(bean.getIncprice()), spring = num(bean.getSpringprice()), push = num(bean.getPushprice());
        float coupon = getIntent().getFloatExtra("coupon_price", 0);
        int transport = getIntent().getIntExtra("transport", 0);
        row("订单类型", getIntent().getStringExtra("title"));
        row("里程", bean.getDistance() + "公里");
        row("重量", getIntent().getStringExtra("weight") + "kg");
        row("车辆", new String[]{"电瓶车", "汽车", "三轮车"}[transport]);
        row("基础运费", MatchUtil.getTwoPrice(price - inc - spring - push) + "元");
        if (inc > 0) row("恶劣天气", MatchUtil.getTwoPrice(inc) + "元");
        if (spring > 0) row("节假日", MatchUtil.getTwoPrice(spring) + "元");
        if (push > 0) row("高峰", MatchUtil.getTwoPrice(push) + "元");
        if (coupon > 0) row("优惠券", "-" + MatchUtil.getTwoPrice(coupon) + "元");
        row("合计", MatchUtil.getTwoPrice(Math.max(0, price - coupon)) + "元");
        show(rows, "name", "value");
    }

    private void row(String name, String value) {
        Map<String, String> row = new HashMap<>();
        row.put("name", name);
        row.put("value", value);
        rows.add(row);
    }

    private static float num(String s) {
        return s == null || s.isEmpty() ? 0 : Float.valueOf(s);
    }
}
