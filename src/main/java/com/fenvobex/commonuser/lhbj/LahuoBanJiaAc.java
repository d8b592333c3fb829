/*
 * Collects a freight order on one form and keeps a server price quote in step with it. Choosing a
 * vehicle or storey, returning an address or tapping the carrying switch each calls getPrice.
 * getPrice asks for a price only once both addresses are set, and it stores the reply in quote.
 * Submitting checks both addresses and the quote, then sends the price fields with the contact and
 * cargo details. After that it either opens payment and waits for its result or goes straight to
 * details(), which opens the order and closes the form.
 */
package com.fenvobex.commonuser.lhbj;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fenvobex.commonlib.activity.WebAc;
import com.fenvobex.commonlib.base.MyBaseActivity;
import com.fenvobex.commonlib.bean.MyAddressBean;
import com.fenvobex.commonlib.mydialog.MyDialog;
import com.fenvobex.commonlib.mydialog.MyDialogList;
import com.fenvobex.commonlib.util.TimeSelectUtil;
import com.fenvobex.commonlib.util.WebUtil;
import com.fenvobex.commonlib.utils.ActivityUtil;
import com.fenvobex.commonlib.utils.DateUtils;
import com.fenvobex.commonlib.utils.SharedUtil;
import com.fenvobex.commonlib.view.SwitchView;
import com.fenvobex.commonlib.view.XToast;
import com.fenvobex.commonpay.PayAc;
import com.fenvobex.commonuser.R;
import com.fenvobex.commonuser.activity.MapSelectAddressAc;
import com.fenvobex.commonuser.activity.SelectAddressAc;
import com.fenvobex.commonuser.activity.SendOrderDetailAc;
import com.fenvobex.commonuser.adapter.MyOrderAdapter;

import java.util.Arrays;
import java.util.HashMap;

/*
 * 拉货搬家: the vehicle ("car_name"), start and end with their contacts and storeys, carrying help,
 * big objects, pickup time and remark; the server quotes the price, 下单 sends the order, then PayAc
 * (request 200; none when paid offline) and the order's details.
 */
public class LahuoBanJiaAc extends MyBaseActivity {
    TextView tv_car;//车型
    TextView tv_pickup_time;//取货时间
    TextView tv_remark;
    SwitchView sv_need_freight;//需要搬运
    TextView tv_start_storey;
    TextView tv_end_storey;
    LinearLayout ll_start_address;
    TextView tv_start_addr;
    TextView tv_sender_name;
    TextView tv_send_start_phones;
    LinearLayout ll_end_address;
    TextView tv_end_addr;
    TextView tv_consignee_name;
    TextView tv_send_finish_key_phones;
    TextView tv_big_object;//大件物品
    TextView et_sender_name;//下单联系人
    TextView et_send_start_phones;
    EditText et_remark;
    TextView tv_totalprice;//总价格
    TextView tv_cut;//距离
    TextView ll_leftprice;//运费明细
    LinearLayout ll_payoffline;
    CheckBox cb_payoffline;

    /** Index = the storey sent: 0 has a lift, so no stairs to climb. */
    static final String[] storeys = {"有电梯", "1楼", "2楼", "3楼", "4楼", "5楼", "6楼", "7楼", "8楼", "9楼"};
    /**
     * Unlike storeys, the chosen big object is sent as its text, as good_info.
     */
    static final String[] big_objects = {"无", "冰箱", "洗衣机", "沙发", "床", "衣柜", "钢琴"};
    /**
     * Null until an address returns; getPrice and addOrder both wait for the pair.
     */
    MyAddressBean start, end;
    /** The last quote {distance, start_price, mileage_price, carry_price, price}; null until there is one. */
    JSONObject quote;
    /**
     * With 0 the order goes on to PayAc, with 1 payment is skipped; only the enterprise checkbox
     * changes it.
     */
    String pay_type = "0";
    /**
     * Set from the order reply and read by details(), so it is only valid after a successful
     * order.
     */
    String order_id;

    @Override
    public int getLayout() {
        return R.layout.ac_lahuobanjia;
    }

    @Override
    public void initView() {
        SetTitle("拉货搬家");
        String car_name = getIntent().getStringExtra("car_name");
        // A missing or empty extra falls back to the first vehicle name.
        tv_car.setText(TextUtils.isEmpty(car_name) ? DescUtil.car_names[0] : car_name);
        // The contact fields start from the stored profile, stay editable and are sent as
        // link_name and link_phone.
        et_sender_name.setText(SharedUtil.getString("nick2"));
        et_send_start_phones.setText(SharedUtil.getString("bound_phone"));
        // priceMap reads need_freight from the switch, so each tap requotes with the new state.
        sv_need_freight.setOnClickListener(v -> getPrice());
        // Enterprise accounts may pay offline: no PayAc then.
        if (SharedUtil.getString("enterprise_state").equals("1")) {
            ll_payoffline.setVisibility(View.VISIBLE);
            cb_payoffline.setOnCheckedChangeListener((b, checked) -> pay_type = checked ? "1" : "0");
        }
    }

    /**
     * Request codes: 1 start and 2 end from the map, 3 start and 4 end from the saved addresses,
     * 200 payment.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            ActivityUtil.FinishAct(mActivity);
        } else if (id == R.id.tv_car) {
            choose("选择车型", DescUtil.car_names, tv_car);
        } else if (id == R.id.tv_start_storey) {
            choose("起点楼层", storeys, tv_start_storey);
        } else if (id == R.id.tv_end_storey) {
            choose("终点楼层", storeys, tv_end_storey);
        } else if (id == R.id.tv_start_addr) {
            // Passes the current place, if any, so the map opens on it; request 1 marks the result
            // as the start.
            mapAddress(start, 1);
        } else if (id == R.id.tv_end_addr) {
            mapAddress(end, 2);
        } else if (id == R.id.tv_start_defalut) {
            startActivityForResult(new Intent(mActivity, SelectAddressAc.class), 3);
        } else if (id == R.id.tv_end_defalut) {
            startActivityForResult(new Intent(mActivity, SelectAddressAc.class), 4);
        } else if (id == R.id.ll_qutime) {
            // The chosen time lands as text in tv_pickup_time, and addOrder parses it back.
            new TimeSelectUtil(mActivity, tv_pickup_time, 30, false).ShowToday();
        } else if (id == R.id.ll_remark) {
            et_remark.requestFocus();
        } else if (id == R.id.ll_big_object) {
            MyDialogList dialog = new MyDialogList(mActivity, tv_big_object);
            dialog.setmTitle("大件物品");
            dialog.setmContents(Arrays.asList(big_objects));
        } else if (id == R.id.ll_wenhao) {
            // Opens the fee page on the vehicle currently chosen here.
            intent = new Intent(mActivity, LHBJSFBZAc.class);
            intent.putExtra("car_name", tv_car.getText().toString());
            startActivity(intent);
        } else if (id == R.id.ll_leftprice) {
            // There is nothing to break down before a successful quote.
            if (quote == null) return;
            MyDialog dialog = new MyDialog(mActivity);
            dialog.setmTitle("运费明细");
            dialog.setmIsTitleShow(true);
            dialog.setmContent("起步价：" + quote.getString("start_price") + "元\n里程费：" + quote.getString("mileage_price")
                    + "元\n搬运费：" + quote.getString("carry_price") + "元");
            dialog.show();
        } else if (id == R.id.ll_xieyi) {
            WebAc.open(mActivity, "拉货搬家服务协议", "xieyi_lhbj");
        } else if (id == R.id.tv_pay) {
            addOrder();
        }
    }

    /** A single choice written into target; the price follows it. */
    private void choose(String title, String[] items, TextView target) {
        // The picked text is written before getPrice runs, because priceMap reads the choice back
        // from the view.
        new AlertDialog.Builder(mActivity).setTitle(title).setItems(items, (d, which) -> {
            target.setText(items[which]);
            getPrice();
        }).show();
    }

    private void mapAddress(MyAddressBean bean, int requestCode) {
        intent = new Intent(mActivity, MapSelectAddressAc.class);
        intent.putExtra("my_city", SharedUtil.getString("city_name"));
        if (bean != null) {
            intent.putExtra("addr", bean.getAddr());
            intent.putExtra("addr_detail", bean.getAddr_detail());
            intent.putExtra("detail", bean.getDetail());
            intent.putExtra("location", bean.getLongitude() + "," + bean.getLatitude());
            intent.putExtra("name", bean.getReceiver());
            intent.putExtra("phone", bean.getPhone());
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or payment leaves the form, the addresses and the quote as they were.
        if (resultCode != RESULT_OK) return;
        // The payment has finished, so the order opens and this form closes.
        if (requestCode == 200) {
            details();
            return;
        }
        // Both the map and the saved addresses return the place as "bean".
        MyAddressBean bean = data.getParcelableExtra("bean");
        // Odd codes 1 and 3 are the start and even codes 2 and 4 the end: 3 % 2 = 1 picks the
        // start.
        if (requestCode % 2 == 1) {
            start = bean;
            show(bean, tv_start_addr, tv_sender_name, tv_send_start_phones);
        } else {
            end = bean;
            show(bean, tv_end_addr, tv_consignee_name, tv_send_finish_key_phones);
        }
        // Every new address requotes; while one side is still null, getPrice returns at once.
        getPrice();
    }

    private static void show(MyAddressBean bean, TextView addr, TextView name, TextView phone) {
        // The detail is appended after a space only when present, so an empty detail adds no
        // trailing space.
        addr.setText(bean.getAddr() + (TextUtils.isEmpty(bean.getAddr_detail()) ? "" : " " + bean.getAddr_detail()));
        name.setText(bean.getReceiver());
        phone.setText(bean.getPhone());
    }

    /** What the price depends on: vehicle, both places ("lng,lat"), storeys and carrying help. */
    private HashMap<String, String> priceMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("car_name", tv_car.getText().toString());
        // Both places are dereferenced here, so callers must check start and end first, as
        // getPrice and addOrder do.
        map.put("start_location", start.getLongitude() + "," + start.getLatitude());
        map.put("end_location", end.getLongitude() + "," + end.getLatitude());
        // Storeys are sent by index: 有电梯 gives 0 and 3楼 gives 3, while text that is not in the
        // list gives -1.
        map.put("start_storey", Arrays.asList(storeys).indexOf(tv_start_storey.getText().toString()) + "");
        map.put("end_storey", Arrays.asList(storeys).indexOf(tv_end_storey.getText().toString()) + "");
        map.put("need_freight", sv_need_freight.isOpened() ? "1" : "0");
        return map;
    }

    /** Asks the server for the price once both places are known. */
    private void getPrice() {
        if (start == null || end == null) return;
        pop.show();
        WebUtil.getInstance().Post(pop, "Api&c=Freight&a=getFreightPrice", priceMap(), new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                // Kept whole for the breakdown dialog; addOrder only checks that it exists.
                quote = JSONObject.parseObject(data);
                tv_totalprice.setText(quote.getString("price"));
                tv_cut.setText("(约" + quote.getString("distance") + "公里)");
            }

            @Override
            public void onFail(String message, String code) {
                // Clearing the quote stops addOrder until a later request succeeds.
                quote = null;
                tv_totalprice.setText("0");
                tv_cut.setText("");
                XToast.error(mActivity, message).show();
            }
        });
    }

    private void addOrder() {
        if (start == null) {
            XToast.error(mActivity, "请选择起点地址").show();
            return;
        }
        if (end == null) {
            XToast.error(mActivity, "请选择终点地址").show();
            return;
        }
        if (quote == null) {
            XToast.error(mActivity, "运费未计算").show();
            return;
        }
        // "立即" sends an empty pickup_time, a chosen time its whole seconds.
        String time = tv_pickup_time.getText().toString();
        // Starting from priceMap sends the same vehicle, places, storeys and carrying choice that
        // the quote was based on.
        HashMap<String, String> map = priceMap();
        // Integer division drops the milliseconds, so 90500 becomes 90.
        map.put("pickup_time", time.equals("立即") ? "" : DateUtils.getdaytime(time) / 1000 + "");
        map.put("start_address", MyOrderAdapter.address(start.getAddr(), start.getDetail(), start.getAddr_detail()));
        map.put("start_city", start.getCity_id());
        map.put("sender_name", start.getReceiver());
        map.put("send_start_phones", start.getPhone());
        map.put("end_address", MyOrderAdapter.address(end.getAddr(), end.getDetail(), end.getAddr_detail()));
        map.put("end_city", end.getCity_id());
        map.put("consignee_name", end.getReceiver());
        map.put("send_finish_key_phones", end.getPhone());
        map.put("good_info", tv_big_object.getText().toString());
        map.put("content", et_remark.getText().toString());
        map.put("link_name", et_sender_name.getText().toString());
        map.put("link_phone", et_send_start_phones.getText().toString());
        map.put("pay_type", pay_type);
        pop.show();
        WebUtil.getInstance().Post(pop, "Api&c=My&a=addOrder_freight", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                order_id = JSONObject.parseObject(data).getString("order_id");
                // An offline payment needs no payment page, so the order opens at once.
                if (pay_type.equals("1")) {
                    details();
                    return;
                }
                intent = new Intent(mActivity, PayAc.class);
                intent.putExtra("order_id", order_id);
                // The amount is the total on screen, which is the last quote's price.
                intent.putExtra("price", tv_totalprice.getText().toString());
                intent.putExtra("operate", "pay_order");
                // Request 200 comes back through onActivityResult, and only RESULT_OK opens the
                // details.
                startActivityForResult(intent, 200);
            }

            @Override
            public void onFail(String message, String code) {
                XToast.error(mActivity, message).show();
            }
        });
    }

    /**
     * Opens the order just placed and finishes this form, so going back does not land on an order
     * already sent.
     */
    private void details() {
        intent = new Intent(mActivity, SendOrderDetailAc.class);
        intent.putExtra("order_id", order_id);
        startActivity(intent);
        ActivityUtil.FinishAct(mActivity);
    }
}
