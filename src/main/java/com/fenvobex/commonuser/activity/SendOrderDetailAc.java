/*
 * Shows one order as a column of text rows and offers to repeat it. initView posts the order_id,
 * and when the answer parses, show adds one row for each field through row, which drops rows whose
 * values are all empty, so only what the order has appears. show then looks for the order's type
 * name among five titles and, when found, shows the again button, which starts SendForMeAc with
 * the order id, that index and the township.
 */
package com.fenvobex.commonuser.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvobex.commonlib.base.MyBaseActivity;
import com.fenvobex.commonlib.bean.OrderInfoBean;
import com.fenvobex.commonlib.util.Http;
import com.fenvobex.commonlib.util.WebUtil;
import com.fenvobex.commonlib.utils.JsonUtil;
import com.fenvobex.commonlib.view.XToast;
import com.fenvobex.commonuser.R;
import com.fenvobex.commonuser.adapter.MyOrderAdapter;

import java.util.Arrays;
import java.util.HashMap;

/**
 * 订单详情 of the order "order_id": state, addresses, contacts, goods, amounts and runner, from the
 * server; 再来一单 opens SendForMeAc with the order for its kinds.
 */
public class SendOrderDetailAc extends MyBaseActivity {
    /**
     * Container that row appends to; rows appear in the order show calls row.
     */
    LinearLayout ll_info;

    @Override
    public int getLayout() {
        return R.layout.ac_orderdetail;
    }

    @Override
    public void initView() {
        SetTitle("订单详情");
        ll_info = findViewById(R.id.ll_info);
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", getIntent().getStringExtra("order_id"));
        pop.show();
        WebUtil.getInstance().Post(pop, "Api&c=Order&a=getOrderInfo", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                OrderInfoBean bean = JsonUtil.dataToClass(data, OrderInfoBean.class);
                if (bean != null) {
                    show(bean);
                }
            }

            @Override
            public void onFail(String message, String code) {
                XToast.error(mActivity, message).show();
            }
        });
    }

    private void show(OrderInfoBean bean) {
        row("订单状态", MyOrderAdapter.stateName(bean.getState()));
        row("订单类型", bean.getType_name());
        row("订单编号", bean.getOrder_id());
        row("下单时间", bean.getAdd_time());
        row("发货地址", MyOrderAdapter.addr(bean.getStart_address()));
        row("发货人", bean.getSender_name(), bean.getSend_start_phones());
        row("收货地址", MyOrderAdapter.addr(bean.getEnd_address()));
        row("收货人", bean.getConsignee_name(), bean.getSend_finish_key_phones());
        // The weight gets "kg" only when present: good info "文件", weight "2" and no transport
        // gives "物品：文件  2kg".
        row("物品", bean.getGood_info(), TextUtils.isEmpty(bean.getWeight()) ? "" : bean.getWeight() + "kg", bean.getTransport_name());
        row("备注", bean.getContent());
        row("商品金额", yuan(bean.getGoods_price()));
        row("跑腿费", yuan(bean.getErrands_price()));
        row("合计", yuan(bean.getPrice()));
        row("跑男", bean.getRunner_name(), bean.getRunner_phone());
        row("送达时间", bean.getFinish_time());
        // 再来一单 for SendForMeAc's kinds, as its tabs number them
        int type = Arrays.asList(Http.title_send, Http.title_get, Http.title_shun, Http.title_today, Http.title_jisu)
                .indexOf(bean.getType_name());
        if (type >= 0) {
            findViewById(R.id.btn_again).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_again).setOnClickListener(v -> startActivity(new Intent(mActivity, SendForMeAc.class)
                    .putExtra("order_id", bean.getOrder_id()).putExtra("type", type).putExtra("township", bean.getTownship())));
        }
    }

    private static String yuan(String amount) {
        // An empty amount gives "", so its row is left out; "12.5" gives "¥12.5".
        return TextUtils.isEmpty(amount) ? "" : "¥" + amount;
    }

    /**
     * A row of the values that the order has; none, no row.
     */
    private void row(String name, String... values) {
        StringBuilder text = new StringBuilder();
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                // Non-empty values are joined with two spaces and the first gets no prefix, so
                // ("张三", "", "138") gives "张三  138".
                text.append(text.length() == 0 ? "" : "  ").append(value);
            }
        }
        if (text.length() == 0) {
            return;
        }
        TextView tv = new TextView(mActivity);
        tv.setText(name + "：" + text);
        // Padding values are in pixels.
        tv.setPadding(20, 16, 20, 16);
        tv.setTextColor(getResources().getColor(R.color.txt333));
        ll_info.addView(tv);
    }
}
