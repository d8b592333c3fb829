/*
 * Lets the user pay the amount in the "price" extra, either from the balance or online, when the
 * button is pressed. The balance choice exists only when the "operate" extra is "pay_order";
 * otherwise it is hidden and online is preselected. A balance payment posts the order and coupon
 * ids to the server. An online payment passes a trade id and the price to PayProvider.pay, which
 * answers at once with true or false. Either success ends in paid(), which sets RESULT_OK and
 * finishes; a failure shows a toast and keeps the screen open.
 */
package com.fenvobex.commonpay;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenvobex.commonlib.base.MyBaseActivity;
import com.fenvobex.commonlib.util.WebUtil;
import com.fenvobex.commonlib.utils.ActivityUtil;
import com.fenvobex.commonlib.view.XToast;

import java.util.HashMap;

import payprovider.PayProvider;

/**
 * The cashier: shows the amount to pay. An order (operate "pay_order": order_id, user_coupon_id)
 * is paid from the balance through the server, which takes the amount less the coupon, or online;
 * a recharge (order_type 1, activity_id) only online, through the payment provider. RESULT_OK
 * only when paid.
 */
public class PayAc extends MyBaseActivity {
    RadioButton rb_balance;
    String price;

    @Override
    public int getLayout() {
        return R.layout.ac_pay;
    }

    @Override
    public void initView() {
        SetTitle("支付");
        price = getIntent().getStringExtra("price");
        ((TextView) findViewById(R.id.tv_price)).setText("¥" + price);
        rb_balance = findViewById(R.id.rb_balance);
        // A missing operate extra counts like any other value, so only real orders can pay from
        // the balance.
        if (!"pay_order".equals(getIntent().getStringExtra("operate"))) {
            rb_balance.setVisibility(View.GONE);
            ((RadioButton) findViewById(R.id.rb_online)).setChecked(true);
        }
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            if (rb_balance.isChecked()) {
                payByBalance();
            } else {
                payOnline();
            }
        });
    }

    private void payByBalance() {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", getIntent().getStringExtra("order_id"));
        map.put("user_coupon_id", getIntent().getStringExtra("user_coupon_id"));
        pop.show();
        WebUtil.getInstance().Post(pop, "Api&c=Finance&a=payOrderByBalance", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                XToast.success(mActivity, "支付成功").show();
                paid();
            }

            @Override
            public void onFail(String message, String code) {
                XToast.error(mActivity, message).show();
            }
        });
    }

    private void payOnline() {
        // A recharge (order_type 1) pays under "recharge_" plus the activity id, e.g. activity 7
        // gives "recharge_7". Any other type, including the default 0 when the extra is absent,
        // uses the order id.
        String trade = getIntent().getIntExtra("order_type", 0) == 1
                ? "recharge_" + getIntent().getStringExtra("activity_id") : getIntent().getStringExtra("order_id");
        if (PayProvider.pay(trade, price)) {
            paid();
        } else {
            // A false answer sets no result, so the caller sees the screen as cancelled if the
            // user leaves.
            XToast.error(mActivity, "支付未完成").show();
        }
    }

    private void paid() {
        setResult(RESULT_OK);
        ActivityUtil.FinishAct(mActivity);
    }
}
