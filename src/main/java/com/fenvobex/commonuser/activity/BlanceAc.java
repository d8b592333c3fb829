/*
 * Shows the user's balance and withdrawable amount, offers preset recharge tiers or a free amount,
 * and hands the chosen amount to PayAc. initView sends two requests. One fills the balance labels.
 * The other builds the tier grid, or leaves the amount field open for typing when no tiers come
 * back. Clicking a tier writes its price into et_money and its activity_id into the shared field,
 * and the confirm button reads both back when it starts PayAc. A RESULT_OK answer to request code
 * 200 reloads the balance and clears the selection.
 */
package com.fenvobex.commonuser.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.fenvobex.commonlib.activity.AccountDetailAc;
import com.fenvobex.commonlib.adapter.MyOnClickListenr;
import com.fenvobex.commonlib.adapter.RechargePriceAdapter;
import com.fenvobex.commonlib.base.MyBaseActivity;
import com.fenvobex.commonlib.bean.BlanceBean;
import com.fenvobex.commonlib.bean.RechargePriceBean;
import com.fenvobex.commonlib.util.WebUtil;
import com.fenvobex.commonlib.utils.ActivityUtil;
import com.fenvobex.commonlib.utils.JsonUtil;
import com.fenvobex.commonlib.view.MyRoundOvalImageView;
import com.fenvobex.commonlib.view.XToast;
import com.fenvobex.commonpay.PayAc;
import com.fenvobex.commonuser.R;
import com.fenvobex.commonuser.R2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BlanceAc extends MyBaseActivity {
    @BindView(R2.id.iv_yuebg)
    MyRoundOvalImageView iv_yuebg;
    @BindView(R2.id.tv_balance)
    TextView tv_balance;
    @BindView(R2.id.tv_tixian)
    TextView tv_tixian;
    @BindView(R2.id.reclv_history)
    RecyclerView reclv_history;

    @BindView(R2.id.et_money)
    EditText et_money;
    /**
     * Holds the amount last set by a tier click, but fillWithAlipay overwrites it from et_money
     * before use.
     */
    String money;

    /**
     * Holds the server tiers plus one trailing free-amount entry that item() adds. The click
     * handler and the reset in onActivityResult both work on this list, which is also what the
     * adapter is given.
     */
    List<RechargePriceBean> rechargePriceBeanList;
    RechargePriceAdapter adapter;
    /**
     * Sent to PayAc with the amount. It starts as "0", takes the server's activity_id once tiers
     * arrive, and then follows each tier click; "0" marks the free-amount entry.
     */
    String activity_id = "0";

    @Override
    public int getLayout() {
        return R.layout.ac_blance;
    }

    @Override
    public void initView() {
        SetTitle("余额");
        tv_title02.setText("账单");
        tv_title02.setVisibility(View.VISIBLE);
        // The "ipaotui" app name loads the background image from a remote URL; any other value
        // uses a local drawable as the view background.
        if (ActivityUtil.getAppLastName().equals("ipaotui")) {
            Glide.with(mActivity).load("https://api.runner.example/download/app_runner_image/yue_bg.png").into(iv_yuebg);
        } else {
            iv_yuebg.setBackground(getResources().getDrawable(R.drawable.btn_orangetogray));
        }
        getUserBalance();
        getRechargeActivityInfo();
    }

    @OnClick({R2.id.tv_title02, R2.id.btn_ok})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_title02) {
            intent = new Intent(mActivity, AccountDetailAc.class);
            startActivity(intent);
        }
        if (v.getId() == R.id.btn_ok) {
            fillWithAlipay();
        }
    }

    /**
     * The amount is read from et_money, not from the money field, so a preset tier reaches PayAc
     * only because the tier click writes its price into et_money. Empty input, text that is no
     * number (such as ".") and amounts below 1 stop before PayAc starts.
     */
    private void fillWithAlipay() {
        money = et_money.getText().toString();
        // With tiers shown and none clicked yet, et_money is hidden and still empty, so this check
        // is what stops the purchase.
        if (TextUtils.isEmpty(money)) {
            XToast.error(mActivity, "金额不能为空").show();
            return;
        }
        try {
            if (Double.valueOf(money) < 1) {
                XToast.error(mActivity, "金额不能小于1元").show();
                return;
            }
        } catch (NumberFormatException e) {
            XToast.error(mActivity, "金额格式不正确").show();
            return;
        }
        // Request code 200 is the value onActivityResult checks before it refreshes the balance
        // and clears the tiers.
        intent = new Intent(mActivity, PayAc.class);
        intent.putExtra("price", money);
        intent.putExtra("activity_id", activity_id);
        intent.putExtra("order_type", 1);
        startActivityForResult(intent, 200);
    }

    public void getUserBalance() {
        HashMap<String, String> map = new HashMap<>();
        WebUtil.getInstance().Post(null, "Api&c=Finance&a=getUserBalance", map,
                new WebUtil.MyCallback() {
                    @Override
                    public void onSuccess(String res) {
                        BlanceBean blanceBean = JsonUtil.dataToClass(res, BlanceBean.class);
                        // An empty balance string counts as 0. The label prints the parsed double,
                        // so "12" appears as ¥ followed by a tab and 12.0.
                        String money = TextUtils.isEmpty(blanceBean.getBalance()) ?
                                "0" : blanceBean.getBalance();
                        double dou_money = Double.valueOf(money);
                        tv_balance.setText("¥\t" + dou_money);

                        String rechargeFree = TextUtils.isEmpty(blanceBean.getRecharge_free()) ?
                                "0" : blanceBean.getRecharge_free();
                        // The withdrawable amount is the balance less recharge_free, and either
                        // one defaults to 0 when empty. For balance "12.5" and recharge_free "10"
                        // the label reads 可提现:2.50元; at 0 or below the label is hidden.
                        dou_money = dou_money - Double.valueOf(rechargeFree);

                        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                        String newMoney = df.format(dou_money);
                        Log.e(TAG, "money=" + newMoney);
                        if (dou_money > 0) {
                            tv_tixian.setVisibility(View.VISIBLE);
                            tv_tixian.setText("可提现:" + newMoney + "元");
                        } else {
                            tv_tixian.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(String msg, String code) {

                    }
                });
    }

    private void getRechargeActivityInfo() {
        // The list is replaced before the request, so a failed or empty response leaves it empty,
        // and onActivityResult then skips its reset, which needs the adapter that only item()
        // creates.
        rechargePriceBeanList = new ArrayList<>();
        HashMap<String, String> map = new HashMap<>();
        WebUtil.getInstance().Post(null, "Api&c=Finance&a=getRechargeActivityInfo", map,
                new WebUtil.MyCallback() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(s);
                            String gift_rule = jsonObject.getString("gift_rule");
                            jsonObject.getIntValue("subsection");
                            rechargePriceBeanList = JsonUtil.dataToList(gift_rule,
                                    RechargePriceBean.class);
                            // The field is shown first and hidden again only when at least one
                            // tier arrives; only in that case is the activity_id taken from the
                            // response.
                            et_money.setVisibility(View.VISIBLE);
                            if (rechargePriceBeanList.size() > 0) {
                                activity_id = jsonObject.getString("activity_id");
                                et_money.setVisibility(View.INVISIBLE);
                                item();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String msg, String code) {
                        // Without tiers the user can still type an amount, which is sent with
                        // activity_id "0".
                        et_money.setVisibility(View.VISIBLE);
                    }
                });

    }

    private void item() {
        reclv_history.setVisibility(View.VISIBLE);
        // Lays out three tiers per row.
        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        reclv_history.setLayoutManager(manager);
        adapter = new RechargePriceAdapter(mActivity);

        // Every server tier starts unchecked and carries the response's activity_id, which a click
        // copies back into the field.
        for (RechargePriceBean rechargePriceBean : rechargePriceBeanList) {
            rechargePriceBean.setIs_checked(false);
            rechargePriceBean.setActivity_id(activity_id);
        }
        // Adds a trailing free-amount entry with activity_id "0"; the click handler uses that "0"
        // to open et_money for typing instead of filling in a price.
        RechargePriceBean rechargePriceBean = new RechargePriceBean();
        rechargePriceBean.setIs_checked(false);
        rechargePriceBean.setActivity_id("0");
        rechargePriceBean.setRecharge_price("其它金额");
        rechargePriceBean.setGift_price("无赠送");
        rechargePriceBeanList.add(rechargePriceBean);
        adapter.setAnswerTagBeanList(rechargePriceBeanList);
        reclv_history.setAdapter(adapter);

        adapter.setMyonclick(new MyOnClickListenr() {
            @Override
            public void MyOnClick(int position) {
                // Selection is exclusive, so every entry is unchecked
                // before the clicked one is checked.
                activity_id = rechargePriceBeanList.get(position).getActivity_id();
                for (int i = 0; i < rechargePriceBeanList.size(); i++) {
                    rechargePriceBeanList.get(i).setIs_checked(false);
                }
                rechargePriceBeanList.get(position).setIs_checked(true);
                // For "0" the field is emptied and shown for typing. A priced tier hides the field
                // but still fills it, so a "50" tier leaves et_money holding "50" for
                // fillWithAlipay to read.
                if (activity_id.equals("0")) {
                    money = "";
                    et_money.setVisibility(View.VISIBLE);
                } else {
                    money = rechargePriceBeanList.get(position).getRecharge_price();
                    et_money.setVisibility(View.INVISIBLE);
                }
                et_money.setText(money);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for request 200 triggers the refresh; any other result leaves the balance
        // and the selection as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == 200) {
                getUserBalance();
                //重置充值页面
                if (rechargePriceBeanList.size() > 0) {
                    for (RechargePriceBean rechargePriceBean : rechargePriceBeanList) {
                        rechargePriceBean.setIs_checked(false);
                    }
                    et_money.setText("");
                    adapter.notifyDataSetChanged();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
