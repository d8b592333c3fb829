/*
 * Builds and submits an errand ("帮我办") order, then hands it to payment. initView fills the
 * contact, address and city defaults from SharedUtil and installs a price watcher. It then loads
 * the errand categories and their prices for the stored city and district. Picking a category sets
 * the minimum price and fetches a coupon. The watcher keeps price at or above that minimum, and
 * once a coupon is applied it routes the total through setCouponBeanPrice. Address changes
 * (requests 1 and 2) reload the categories. A picked coupon (request 90) sets the saving. The pay
 * button runs addOrder, which checks the category and address, posts the order and opens PayAc; a
 * successful payment (request 200) opens the order detail and closes this screen.
 */
package com.fenvobex.commonuser.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.fenvobex.commonlib.adapter.MyOnClickListenr;
import com.fenvobex.commonlib.adapter.SearchHistoryAdapter;
import com.fenvobex.commonlib.base.MyBaseActivity;
import com.fenvobex.commonlib.bean.CouponBean;
import com.fenvobex.commonlib.bean.GVBean;
import com.fenvobex.commonlib.bean.MyAddressBean;
import com.fenvobex.commonlib.mydialog.DoOk;
import com.fenvobex.commonlib.mydialog.MyDialog;
import com.fenvobex.commonlib.util.Http;
import com.fenvobex.commonlib.util.TimeSelectUtil;
import com.fenvobex.commonlib.util.WebUtil;
import com.fenvobex.commonlib.utils.ActivityUtil;
import com.fenvobex.commonlib.utils.DateUtils;
import com.fenvobex.commonlib.utils.JsonUtil;
import com.fenvobex.commonlib.utils.MatchUtil;
import com.fenvobex.commonlib.utils.SharedUtil;
import com.fenvobex.commonlib.view.XToast;
import com.fenvobex.commonpay.PayAc;
import com.fenvobex.commonpay.SelectCouponAc;
import com.fenvobex.commonuser.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 *
 * 帮我办
 * */
public class BanForMeAc extends MyBaseActivity {
    @BindView(2114)
    EditText et_price;//价格
    /**
     * Shown only to agents; tapping it picks a runner through request 10.
     */
    @BindView(2336)
    LinearLayout ll_paotuifei;
    @BindView(2485)
    RecyclerView reclv_history;

    @BindView(2106)
    EditText et_mark;//补充事项
    @BindView(2726)
    TextView tv_min;//价格最低
    @BindView(2632)
    TextView tv_consignee_name;//联系人
    @BindView(2804)
    TextView tv_send_finish_key_phones;//联系电话
    @BindView(2776)
    TextView tv_pickup_time;//取单时间
    @BindView(2657)
    TextView tv_end_addr;//代办地点
    @BindView(2846)
    TextView tv_totalprice;//总价格
    @BindView(2308)
    TextView ll_leftprice;
    @BindView(2770)
    TextView tv_pay;
    @BindView(2762)
    TextView tv_paotuinear;
    @BindView(2761)
    TextView tv_paotuifei;//跑腿费
    @BindView(2644)
    TextView tv_cut;//优惠卷


    /**
     * Text of the chosen category, sent as both good_info and dotype; item() resets it to empty,
     * and addOrder refuses while it is empty.
     */
    String key;
    //代办类别
    List<GVBean> gvBeanList;
    /**
     * Set by a successful addOrder and read when the payment screen returns through request 200.
     */
    String order_id;
    String consignee_name = "";
    //联系电话
    String send_finish_key_phones = "";
    //联系地址
    String end_address = "";
    String end_addr = "";
    String end_addr_detail = "";
    String end_detail = "";

    String city = "";
    String location = "";
    /**
     * Empty until setCouponBeanPrice applies a coupon. Once it is set, the watcher always
     * recomputes the total through the coupon, and getCoupon stops replacing couponBean.
     */
    String user_coupon_id = "";
    /**
     * Stays 0 until a coupon is applied.
     */
    float coupon_price = 0.00f;
    String coupon_name = "";
    /**
     * Price of the chosen category, or 0 before one is chosen or after the list reloads; the price
     * watcher never lets price fall below it.
     */
    float min_price = 0.00f;
    List<String> selectStr;
    /**
     * Kept as text; the watcher writes it as max(typed, min_price), e.g. "5.0", and addOrder
     * parses it with Float.valueOf.
     */
    String price = "0";
    CouponBean couponBean;
    String receive_specify = "";
    String receive_specifyName;
    String district_name;
    String township;
    String my_city;

    @Override
    public int getLayout() {
        return R.layout.ac_banforme;
    }

    @Override
    public void initView() {
        SetTitle("");


        // 代理显示跑腿费
        if (SharedUtil.getString("agent").equals("1")) {
            ll_paotuifei.setVisibility(View.VISIBLE);
        } else {
            ll_paotuifei.setVisibility(View.GONE);
        }
        selectStr = new ArrayList<>();

        ll_leftprice.setText("");
        // Stored defaults; inten forwards these same values to the map picker.
        end_addr = SharedUtil.getString("poi");
        consignee_name = SharedUtil.getString("nick");
        send_finish_key_phones = SharedUtil.getString("bound_phone");
        location = SharedUtil.getString("gps");
        city = SharedUtil.getString("city_id");
        district_name = SharedUtil.getString("district_name");
        township = SharedUtil.getString("township");
        my_city = SharedUtil.getString("city_name");


        // Concatenating with "" turns a null value into the text "null" rather than throwing.
        tv_end_addr.setText("" + end_addr);
        tv_consignee_name.setText("" + consignee_name);
        tv_send_finish_key_phones.setText("" + send_finish_key_phones);
        et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // price = max(typed, min_price); a chosen coupon's saving is then taken off it by
                // setCouponBeanPrice. An empty field, or one that is no number yet such as ".",
                // counts as the minimum.
                price = et_price.getText().toString();
                if (TextUtils.isEmpty(price)) {
                    price = min_price + "";
                } else {
                    try {
                        // With min_price 5, typing "3" gives "5.0", while typing "8" keeps "8".
                        if (Float.valueOf(price) < min_price) {
                            price = min_price + "";
                        }
                    } catch (NumberFormatException e) {
                        price = min_price + "";
                    }
                }
                //算卷
                if (!TextUtils.isEmpty(user_coupon_id)) {
                    setCouponBeanPrice();
                    return;
                }
                tv_totalprice.setText(price);
            }
        });

        // First load uses the stored city and district; later loads use the ids from the chosen
        // address.
        getIwantdoPrice(SharedUtil.getString("city_id"), SharedUtil.getString("district_id"));

    }

    private void getIwantdoPrice(String city_id, String district_id) {
        HashMap<String, String> headmap = new HashMap<>();
        headmap.put("city_id", city_id);
        headmap.put("district_id", district_id);
        pop.show();
        WebUtil.getInstance().Post(pop, "Api&c=Common&a=getIwantdoPrice", headmap, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                gvBeanList = JsonUtil.dataToList(data, GVBean.class);
                // A blank category price becomes "0" so that Float.valueOf on a tap does not throw
                // on an empty string.
                for (int i = 0; i < gvBeanList.size(); i++) {
                    GVBean gvBean = gvBeanList.get(i);
                    gvBean.setTxt(gvBean.getIwd_name());
                    if (TextUtils.isEmpty(gvBean.getPrice())) {
                        gvBean.setPrice("0");
                    }
                }
                item();
            }

            // The old address's categories no longer hold: the grid is emptied, so addOrder
            // refuses until a later answer fills it.
            @Override
            public void onFail(String msg, String code) {
                XToast.error(mActivity, msg).show();
                gvBeanList = new ArrayList<>();
                item();
            }
        });


    }

    /**
     * 代办类别
     */
    private void item() {
        // Rebuilding clears the chosen category and the minimum, so after any reload the user must
        // pick again before addOrder passes.
        key = "";
        reclv_history.setVisibility(View.VISIBLE);
        // Four categories per row.
        GridLayoutManager layoutManager_history = new GridLayoutManager(mActivity, 4);
        reclv_history.setLayoutManager(layoutManager_history);
        SearchHistoryAdapter adapter_history = new SearchHistoryAdapter(mActivity);
        adapter_history.setNum(2);
        adapter_history.setAnswerTagBeanList(gvBeanList);
        reclv_history.setAdapter(adapter_history);
        min_price = 0.00f;
        tv_totalprice.setText(min_price + "");
        adapter_history.setMyonclick(new MyOnClickListenr() {
            @Override
            public void MyOnClick(int position) {
                // Reads from gvBeanList, the same list given to the adapter, so position matches
                // the tapped cell.
                key = gvBeanList.get(position).getTxt();
                price = gvBeanList.get(position).getPrice();
                min_price = Float.valueOf(gvBeanList.get(position).getPrice());
                // Unchecks all, then checks the tapped cell, so at most one category is marked.
                for (int i = 0; i < gvBeanList.size(); i++) {
                    gvBeanList.get(i).setIschecked(false);
                }
                gvBeanList.get(position).setIschecked(true);
                adapter_history.notifyDataSetChanged();
                // Clearing the field runs the price watcher synchronously: it sets price and total.
                et_price.setText("");

                // e.g. a category price of "5" shows "价格(最低5.0)".
                tv_min.setText("价格(最低" + min_price + ")");
                // Sends the price just set and only stores the coupon it fetches. A coupon is
                // applied only after one is picked through request 90.
                getCoupon();
            }
        });

    }


    @OnClick({2273
            , 2658
            , 2770, 2349, 2336, 2644})
    public void onClick(View view) {
        // Request codes: 10 runner, 90 coupon, 1 map address, 2 saved address, 200 payment.
        if (view.getId() == R.id.ll_paotuifei) {
            intent = new Intent(mActivity, SubTransRunnerAc.class);
            startActivityForResult(intent, 10);
        } else if (view.getId() == R.id.tv_cut) {
            intent = new Intent(mActivity, SelectCouponAc.class);
            intent.putExtra(Http.quan_type, Http.order_type_ban);

            // Passes the displayed total, which already has any applied coupon taken off.
            intent.putExtra("price", tv_totalprice.getText().toString());
            startActivityForResult(intent, 90);
        } else if (view.getId() == R.id.ll_end_address) {
            intent = new Intent(mActivity, MapSelectAddressAc.class);
            intent.putExtra("from_no_man", "yes");
            // inten writes into the intent field, so it must come after the new Intent above.
            inten(end_addr, end_addr_detail, end_detail, location, consignee_name, send_finish_key_phones, city);
            startActivityForResult(intent, 1);
        } else if (view.getId() == R.id.tv_end_defalut) {
            intent = new Intent(mActivity, SelectAddressAc.class);

            startActivityForResult(intent, 2);
        } else if (view.getId() == R.id.ll_qutime) {

            selectTime();

        } else if (view.getId() == R.id.tv_pay) {
            addOrder();
        }

    }

    private void selectTime() {
        //选择时间
        new TimeSelectUtil(mActivity, tv_pickup_time, 30, false).ShowToday();
    }


    /*地址*/
    private void inten(String end_addr, String end_addr_detail, String end_detail, String location, String consignee_name, String send_finish_key_phones, String city) {
        // Fills the intent field; the parameters shadow the fields of the same names, while
        // my_city, district_name and township are read from the fields.
        Log.e(TAG, "location=" + location + "--city_id=" + city);
        intent.putExtra("addr", end_addr);
        intent.putExtra("addr_detail", end_addr_detail);
        intent.putExtra("detail", end_detail);
        intent.putExtra("location", location);
        intent.putExtra("name", consignee_name);
        intent.putExtra("phone", send_finish_key_phones);

        intent.putExtra("city_id", city);
        intent.putExtra("my_city", my_city);
        intent.putExtra("district_name", district_name);
        intent.putExtra("township", township);
    }


    /**
     * Nothing is requested when the price is empty. A chosen coupon is kept.
     */
    private void getCoupon() {
        // Price is never empty after the watcher or a category tap has run, so the request
        // normally goes out.
        if (TextUtils.isEmpty(price)) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("type", Http.order_type_ban);
        map.put("price", price);
        WebUtil.getInstance().Post(null, "Api&c=Coupon&a=getCoupon", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                // An already applied coupon is not replaced by a newly fetched one.
                if (TextUtils.isEmpty(user_coupon_id))
                    couponBean = JsonUtil.dataToClass(data, CouponBean.class);
            }

            @Override
            public void onFail(String msg, String code) {
                msg.equals("无权操作");
            }
        });

    }

    /**
     * The saving is the cut, or for a discount coupon price × (1 − discount) at most the cut, rounded
     * by MatchUtil.getTwoPrice; total = price - saving with 0 as the floor. Example: price 12 and
     * 0.8 at most 4 give 9.60. The `price` field holds max(typed, minimum), set by the watcher.
     */
    private void setCouponBeanPrice() {
        // With no coupon fetched or picked, the label says none is available and the total is left
        // as it is.
        if (couponBean != null) {
            user_coupon_id = couponBean.getUser_coupon_id();
            coupon_price = Float.valueOf(couponBean.getCut());
            if (!TextUtils.isEmpty(couponBean.getDiscount()))
                coupon_price = Math.min(coupon_price, Float.valueOf(price) * (1 - Float.valueOf(couponBean.getDiscount())));

            coupon_price = Float.valueOf(MatchUtil.getTwoPrice(coupon_price));
            // If the coupon has no id, coupon_price is still updated but the labels keep their old
            // text.
            if (!TextUtils.isEmpty(user_coupon_id)) {
                // A saving larger than the price gives 0, e.g. price 3 with saving 5.
                float totle = (Float.valueOf(price) - coupon_price <= 0 ? 0.00f : (Float.valueOf(price) - coupon_price));
                tv_cut.setText("(券已抵" + coupon_price + ")");
                tv_totalprice.setText("" + MatchUtil.getTwoPrice(totle));
            }
        } else {
            tv_cut.setText("无可用优惠券");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored here, but super still receives every result.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1:
                        // A map-picked address; my_city is taken from the result, while
                        // district_name and township keep their stored values.
                        end_addr = data.getStringExtra("addr");
                        end_addr_detail = data.getStringExtra("addr_detail");
                        end_detail = data.getStringExtra("detail");
                        city = data.getStringExtra("city_id");
                        location = data.getStringExtra("location");
                        consignee_name = data.getStringExtra("name");
                        send_finish_key_phones = data.getStringExtra("phone");
                        my_city = data.getStringExtra("city_name");
                        tv_end_addr.setText("" + end_addr);
                        tv_consignee_name.setText("" + consignee_name);
                        tv_send_finish_key_phones.setText("" + send_finish_key_phones);
                        // Reloading the categories for the new district clears the chosen
                        // category, so the user must choose it again.
                        getIwantdoPrice(city, data.getStringExtra("district_id"));

                        break;
                    case 2:
                        MyAddressBean mBean = data.getParcelableExtra("bean");
                        end_addr = mBean.getAddr();
                        end_addr_detail = mBean.getAddr_detail();
                        end_detail = mBean.getDetail();
                        city = mBean.getCity_id();

                        // Built as "longitude,latitude", e.g. "121.4,31.2"; this path leaves
                        // my_city unchanged.
                        location = mBean.getLongitude() + "," + mBean.getLatitude();
                        consignee_name = mBean.getReceiver();
                        send_finish_key_phones = mBean.getPhone();

                        tv_end_addr.setText("" + end_addr);
                        tv_consignee_name.setText("" + consignee_name);
                        tv_send_finish_key_phones.setText("" + send_finish_key_phones);
                        getIwantdoPrice(city, mBean.getDistrict_id());
                        break;
                    case 10:
                        receive_specify = data.getExtras().getString("receive_specify");
                        receive_specifyName = data.getExtras().getString("receive_specifyName");
                        // The runner's name replaces the label only when it is non-empty.
                        if (!TextUtils.isEmpty(receive_specifyName)) {
                            tv_paotuinear.setText(receive_specifyName);
                        }
                        break;
                    case 90:
                        // The picked coupon replaces couponBean, and setCouponBeanPrice then takes
                        // user_coupon_id from it.
                        couponBean = data.getParcelableExtra("bean");
                        setCouponBeanPrice();

                        break;
                    case 200:
                        // Payment came back OK: show the order just created and close this form.
                        intent = new Intent(mActivity, SendOrderDetailAc.class);
                        intent.putExtra("order_id", order_id);
                        startActivity(intent);
                        ActivityUtil.FinishAct(mActivity);
                        break;

                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void addOrder() {
        // Checks run in order: category, then address, so only the first problem is reported.
        if (TextUtils.isEmpty(key)) {
            XToast.error(mActivity, "选择一个代办类别").show();
            return;
        }
        // Both the address text and its location are required.
        if (TextUtils.isEmpty(end_addr) || TextUtils.isEmpty(location)) {
            XToast.error(mActivity, "选择一个代办地点").show();
            return;
        } else {
            // e.g. addr "A", detail "B" and addr_detail "3号" give "A[B]~3号"; empty parts are left
            // out.
            if (!TextUtils.isEmpty(end_addr)) {
                end_address = end_addr;
            }
            if (!TextUtils.isEmpty(end_detail)) {
                end_address = end_address + "[" + end_detail + "]";
            }
            if (!TextUtils.isEmpty(end_addr_detail)) {
                end_address = end_address + "~" + end_addr_detail;
            }
        }
        // Only a given extra replaces the runner chosen through request 10.
        if (getIntent().hasExtra("receive_specify"))
        receive_specify = getIntent().getStringExtra("receive_specify");
        String pickup_timeStr = tv_pickup_time.getText().toString();
        String pickup_time = "";

        // "立即" sends an empty pickup time; any other text is parsed to milliseconds and sent in
        // seconds, e.g. 90000 ms becomes "90".
        if (pickup_timeStr.equals("立即")) {
            pickup_time = "";
        } else {
            long date = DateUtils.getdaytime(pickup_timeStr);
            pickup_time = (date / 1000) + "";
            long time2 = System.currentTimeMillis() / 1000;
            Log.e(TAG, time2 + "pickup_time=" + DateUtils.TimeToData(pickup_time));
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("good_info", key);
        map.put("content", et_mark.getText().toString());
        map.put("receive_specify", receive_specify);
        map.put("pickup_time", pickup_time + "");

        // Sends the price before the coupon; the coupon is passed to PayAc separately.
        map.put("price", Float.valueOf(price) + "");
        map.put("dotype", key);
        // The same city, location and address go out under both the specified_ keys and the plain
        // keys.
        map.put("specified_city", city);
        map.put("specified_location", location);
        map.put("specified_address", end_address + "");
        map.put("city", city);
        map.put("location", location);
        map.put("address", end_address + "");
        map.put("district_name", district_name);

        map.put("send_finish_key_phones", send_finish_key_phones);
        map.put("consignee_name", consignee_name);
        map.put("pay_type", "0");
        map.put("type", Http.order_type_ban);

        pop.show();
        WebUtil.getInstance().Post(pop, "Api&c=My&a=addOrder_buy", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String json) {
                JSONObject jsonObject = JSONObject.parseObject(json);
                // Kept in the field so that the result of request 200 can open this order's
                // detail.
                order_id = jsonObject.getString("order_id");

                intent = new Intent(mActivity, PayAc.class);
                intent.putExtra("order_id", order_id);
                // PayAc gets the displayed total after the coupon, together with the saving and
                // the coupon id; its result comes back as request 200.
                intent.putExtra("price", tv_totalprice.getText().toString());
                intent.putExtra("coupon_price", coupon_price);
                intent.putExtra("user_coupon_id", user_coupon_id);
                intent.putExtra("operate", "pay_order");
                startActivityForResult(intent, 200);


            }

            @Override
            public void onFail(String msg, String code) {
                // On failure the message is shown in a dialog, and confirming it closes both the
                // dialog and this screen.
                MyDialog dialog = new MyDialog(mActivity);
                dialog.show();
                dialog.setmContent(msg);
                dialog.setmTvBtnLeftDismiss(true);
                dialog.setokClick(new DoOk() {
                    @Override
                    public void doOk() {
                        dialog.dismiss();
                        ActivityUtil.FinishAct(mActivity);
                    }
                });
            }
        });
    }


}
