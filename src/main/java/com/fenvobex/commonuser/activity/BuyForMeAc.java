/*
 * Builds a buy-for-me order and then pays it. Edits to the goods fee, chosen addresses, the coupon
 * and the near toggle all flow into getPrice and total, which keep errands_price, coupon_price and
 * the shown totals in step. Every picker answers through onActivityResult by request code: 1
 * delivery map, 2 saved address, 3 shop map, 10 runner, 20–25 photos, 30 speech, 90 coupon, 200
 * payment. Submitting runs toPay, then the optional photo upload reports through handler, then
 * addOrder posts the order and opens PayAc; a paid result opens the order's details and closes
 * this screen.
 */
package com.fenvobex.commonuser.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.fenvobex.commonlib.activity.WebAc;
import com.fenvobex.commonlib.base.MyBaseActivity;
import com.fenvobex.commonlib.bean.CouponBean;
import com.fenvobex.commonlib.bean.MyAddressBean;
import com.fenvobex.commonlib.mydialog.MyDialog;
import com.fenvobex.commonlib.util.Http;
import com.fenvobex.commonlib.util.WebUtil;
import com.fenvobex.commonlib.utils.ActivityUtil;
import com.fenvobex.commonlib.utils.MatchUtil;
import com.fenvobex.commonlib.utils.PhotoUtil;
import com.fenvobex.commonlib.utils.SharedUtil;
import com.fenvobex.commonlib.view.FlipTextView;
import com.fenvobex.commonlib.view.MyGridView;
import com.fenvobex.commonlib.view.XToast;
import com.fenvobex.commonpay.PayAc;
import com.fenvobex.commonpay.SelectCouponAc;
import com.fenvobex.commonuser.R;
import com.fenvobex.commonuser.adapter.MyOrderAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * 代我买
 * */

/**
 * The goods (typed, or spoken to the device's speech recogniser), where to buy them (就近购买: the
 * runner buys near the delivery address, or a shop picked on the map), the delivery address, up to
 * three photos, the goods fee the user expects, the server's runner fee and a coupon. 下单 uploads
 * the photos, places the order, pays it (PayAc, request 200) and opens its details.
 */
public class BuyForMeAc extends MyBaseActivity {
    ScrollView scrollView;
    LinearLayout ll_head;
    // the grid, the ticker, the list and tv_title02 have no job on this screen and stay hidden
    LinearLayout ll_gv;
    MyGridView gv_product;
    LinearLayout ll_newuser;
    FlipTextView tv_newuser;
    EditText et_goods;//要买的商品
    TextView tv_near;
    ImageView iv_near;//就近购买
    TextView tv_near2;//购买地址
    ImageView iv_pic, iv_pic2, iv_pic3;
    TextView tv_name_phone;
    TextView tv_address;//收货地址
    LinearLayout ll_paotuifei;//指定跑男
    TextView tv_paotuifei;//跑腿费
    TextView tv_paotuinear;
    TextView ll_leftprice;//明细
    EditText tv_shangpingfei;//商品费
    TextView tv_totalprice;
    TextView tv_pay;
    RecyclerView reclv_history;
    TextView tv_cut;//优惠券
    ImageView iv_voice;
    TextView tv_voice;

    /**
     * While true the runner buys near the delivery address; the start_* fields then stay empty,
     * and the order is sent with 就近购买 and the delivery city as its start.
     */
    boolean near = true;
    /**
     * The shop chosen on the map (request 3); every toggle of near clears it.
     */
    String start_address = "", start_location = "", start_city = "";
    /**
     * The delivery place, written only by setEnd.
     */
    String end_address = "", end_location = "", end_city = "";
    /**
     * The receiver's name and phones, sent with the order and passed to the map picker.
     */
    String consignee_name = "", send_finish_key_phones = "";
    /**
     * The server's runner fee for the two addresses, "" until quoted.
     */
    String errands_price = "";
    /**
     * The coupon picked in SelectCouponAc; total() drops it when the price falls below its
     * minimum.
     */
    CouponBean couponBean;
    /**
     * What the coupon takes off, recomputed by every total() call.
     */
    float coupon_price = 0.00f;
    /**
     * Goes to PayAc, not with the order; it is cleared whenever couponBean is dropped.
     */
    String user_coupon_id = "";
    /**
     * The runner chosen in SubTransRunnerAc (request 10); it stays empty unless one is picked.
     */
    String receive_specify = "";
    /**
     * The photos of iv_pic, iv_pic2 and iv_pic3.
     */
    String[] imgPaths = new String[3];
    /**
     * Set from the order reply and read again when payment returns (request 200).
     */
    String order_id;

    /**
     * 1 carries the uploaded image ids from PhotoUtil, 9999 an upload error text.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        // Bound to the main looper, so addOrder and the toasts run on the UI thread even when the
        // upload reports from elsewhere.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                addOrder((List<String>) msg.obj);
            } else if (msg.what == 9999) {
                // The dialog shown in toPay would otherwise stay up after a failed upload.
                pop.dismiss();
                XToast.error(mActivity, "错误:" + msg.obj).show();
            }
        }
    };

    @Override
    public int getLayout() {
        return R.layout.ac_buyforme;
    }

    @Override
    public void initView() {
        SetTitle("代我买");
        // 代理显示指定跑男
        ll_paotuifei.setVisibility(SharedUtil.getString("agent").equals("1") ? View.VISIBLE : View.GONE);
        // near starts true, so the shop line first shows the near text.
        showNear();
        // Every edit to the goods fee recomputes the total, which can also drop a coupon whose
        // minimum the new price no longer reaches.
        tv_shangpingfei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                total();
            }
        });
        // The delivery address starts as the user's position.
        setEnd(SharedUtil.getString("poi"), SharedUtil.getString("gps"), SharedUtil.getString("city_id"),
                SharedUtil.getString("nick2"), SharedUtil.getString("bound_phone"));
    }

    public void onClick(View view) {
        int id = view.getId();
        // Toggling forgets the old shop, so a near order never carries a stale start and the shop
        // picker opens empty.
        if (id == R.id.tv_near || id == R.id.iv_near) {
            near = !near;
            start_address = start_location = start_city = "";
            showNear();
            // Near needs only the delivery place, so the fee is quoted again at once; otherwise
            // the quote waits for the shop picker's result.
            if (near) {
                getPrice();
            } else {
                selectAddress(3, "", "");
            }
        } else if (id == R.id.ll_address) {
            // Item 0 opens the saved addresses (request 2); item 1 opens the map picker at the
            // current delivery place (request 1).
            new AlertDialog.Builder(mActivity).setItems(new String[]{"常用地址", "地图选点"}, (dialog, which) -> {
                if (which == 0) {
                    startActivityForResult(new Intent(mActivity, SelectAddressAc.class), 2);
                } else {
                    selectAddress(1, end_address, end_location);
                }
            }).show();
        } else if (id == R.id.iv_pic || id == R.id.iv_pic2 || id == R.id.iv_pic3) {
            // Slot index from the tapped view: iv_pic 0, iv_pic2 1, iv_pic3 2. Slot 1 therefore
            // uses 22 for the camera and 23 for the album.
            int i = id == R.id.iv_pic ? 0 : id == R.id.iv_pic2 ? 1 : 2;
            // camera 20, 22, 24; album 21, 23, 25
            PhotoUtil.SelectCamera(mActivity, 1, 20 + 2 * i, 21 + 2 * i);
        } else if (id == R.id.iv_voice || id == R.id.ll_voice) {
            // Asks a speech recogniser for free-form Mandarin; the first result lands in the goods
            // field under request 30.
            intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "请说出要买的商品");
            try {
                startActivityForResult(intent, 30);
            } catch (ActivityNotFoundException e) {
                XToast.error(mActivity, "本机不支持语音输入").show();
            }
        } else if (id == R.id.ll_paotuifei) {
            startActivityForResult(new Intent(mActivity, SubTransRunnerAc.class), 10);
        } else if (id == R.id.tv_cut || id == R.id.ll_quan) {
            intent = new Intent(mActivity, SelectCouponAc.class);
            intent.putExtra(Http.quan_type, Http.order_type_buy);
            // Coupons are filtered by the price before any coupon, e.g. goods 20 plus a runner fee
            // of 8.5 asks for coupons usable on 28.5.
            intent.putExtra("price", MatchUtil.getTwoPrice(goodsFee() + fee()));
            startActivityForResult(intent, 90);
        } else if (id == R.id.ll_leftprice) {
            MyDialog dialog = new MyDialog(mActivity);
            dialog.show();
            // Shows the coupon_price from the last total() call, without recomputing it.
            dialog.setmContent("商品费：" + MatchUtil.getTwoPrice(goodsFee()) + "元\n跑腿费：" + MatchUtil.getTwoPrice(fee())
                    + "元\n优惠券：-" + MatchUtil.getTwoPrice(coupon_price) + "元");
        } else if (id == R.id.ll_xieyi) {
            WebAc.open(mActivity, "代买服务协议", "rules_buy");
        } else if (id == R.id.tv_pay) {
            toPay();
        }
    }

    /**
     * The map picker, for the delivery address (request 1) or the shop (request 3).
     */
    private void selectAddress(int requestCode, String addr, String location) {
        // Besides the starting place, the picker gets the current receiver and the stored city,
        // district and township; its answer returns under requestCode.
        intent = new Intent(mActivity, MapSelectAddressAc.class);
        intent.putExtra("addr", addr);
        intent.putExtra("location", location);
        intent.putExtra("name", consignee_name);
        intent.putExtra("phone", send_finish_key_phones);
        intent.putExtra("my_city", SharedUtil.getString("city_name"));
        intent.putExtra("district_name", SharedUtil.getString("district_name"));
        intent.putExtra("township", SharedUtil.getString("township"));
        startActivityForResult(intent, requestCode);
    }

    /**
     * Call after changing near or start_address, so the toggle icon and the shop line match them.
     */
    private void showNear() {
        iv_near.setSelected(near);
        tv_near2.setText(near ? "跑男在收货地址附近购买" : MyOrderAdapter.addr(start_address));
    }

    /**
     * Asks the server for the runner fee once both places are known.
     */
    private void getPrice() {
        // Clearing the old quote first means a fee for other places can never be ordered: toPay
        // refuses while errands_price is empty, and total() counts it as 0.
        errands_price = "";
        tv_paotuifei.setText("选择地址后计算");
        total();
        // Needs the delivery location, and also the shop location unless in near mode; otherwise
        // it stops with the fee left empty.
        if (TextUtils.isEmpty(end_location) || !near && TextUtils.isEmpty(start_location)) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("start_location", start_location);
        map.put("end_location", end_location);
        // The fee is priced in the delivery city in both modes.
        map.put("city_id", end_city);
        WebUtil.getInstance().Post(null, "Api&c=OrderPrice&a=getBuyPrice", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                errands_price = JSONObject.parseObject(data).getString("price");
                tv_paotuifei.setText("¥" + errands_price);
                total();
            }

            @Override
            public void onFail(String message, String code) {
                XToast.error(mActivity, message).show();
            }
        });
    }

    /**
     * The goods fee as typed; empty or non-numeric text such as "abc" counts as 0.
     */
    private float goodsFee() {
        try {
            return Float.valueOf(tv_shangpingfei.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Once set, errands_price must parse as a float, or this throws NumberFormatException.
     */
    private float fee() {
        return TextUtils.isEmpty(errands_price) ? 0 : Float.valueOf(errands_price);
    }

    /**
     * total = goods fee + runner fee - coupon, 0 at least. The coupon saves as the server counts
     * it: its cut, or price x (1 - discount) capped at the cut, never more than the price; a
     * coupon whose minimum (full) the price no longer reaches is dropped.
     */
    private float total() {
        float price = goodsFee() + fee();
        coupon_price = 0.00f;
        // A coupon whose full is empty has no minimum and is always kept.
        if (couponBean != null && !TextUtils.isEmpty(couponBean.getFull()) && price < Float.valueOf(couponBean.getFull())) {
            couponBean = null;
            user_coupon_id = "";
        }
        if (couponBean != null) {
            float cut = Float.valueOf(couponBean.getCut());
            if (!TextUtils.isEmpty(couponBean.getDiscount())) {
                // E.g. price 50, discount 0.8, cut 15: 50 × 0.2 = 10 is under the cap, so 10 comes
                // off; at price 100 the 20 is capped to 15.
                cut = Math.min(cut, price * (1 - Float.valueOf(couponBean.getDiscount())));
            }
            // Parsing back the text from getTwoPrice keeps coupon_price at the precision shown on
            // screen.
            coupon_price = Float.valueOf(MatchUtil.getTwoPrice(Math.min(cut, price)));
            tv_cut.setText("(券已抵" + coupon_price + ")");
        } else {
            tv_cut.setText("选择优惠券");
        }
        float total = Math.max(0, price - coupon_price);
        tv_totalprice.setText("¥" + MatchUtil.getTwoPrice(total));
        // The returned value is the amount PayAc is told to show.
        return total;
    }

    /**
     * Checks the goods and both places, then uploads the photos (the order follows on handler
     * message 1) or orders at once.
     */
    private void toPay() {
        if (TextUtils.isEmpty(et_goods.getText().toString().trim())) {
            XToast.error(mActivity, "请填写要买的商品").show();
            return;
        }
        if (!near && TextUtils.isEmpty(start_location)) {
            XToast.error(mActivity, "请选择购买地址").show();
            return;
        }
        if (TextUtils.isEmpty(end_location)) {
            XToast.error(mActivity, "请选择收货地址").show();
            return;
        }
        // Also stops an order while a quote is pending or after the quote failed.
        if (TextUtils.isEmpty(errands_price)) {
            XToast.error(mActivity, "跑腿费不能为空").show();
            return;
        }
        // Only filled slots upload, in slot order; photos in slots 0 and 2 give a list of two.
        List<String> imgPathList = new ArrayList<>();
        for (String path : imgPaths) {
            if (!TextUtils.isEmpty(path)) imgPathList.add(path);
        }
        // pop stays up until the handler either goes on to addOrder or shows the upload error.
        if (imgPathList.size() > 0) {
            pop.show();
            // 8: the image kind, as SendForMeAc uploads its photo
            new PhotoUtil(mActivity, handler, 1, imgPathList, 8, null).UploadImg();
        } else {
            // Without photos the order goes out at once, with an empty imgs field.
            addOrder(new ArrayList<>());
        }
    }

    private void addOrder(List<String> imgIDList) {
        HashMap<String, String> map = new HashMap<>();
        map.put("good_info", et_goods.getText().toString().trim());
        map.put("goods_price", MatchUtil.getTwoPrice(goodsFee()));
        map.put("errands_price", errands_price);
        // The amount before the coupon; PayAc gets the coupon separately.
        map.put("price", MatchUtil.getTwoPrice(goodsFee() + fee()));
        // In near mode the start is the fixed text 就近购买, with an empty start_location and the
        // delivery city as start city.
        map.put("start_address", near ? "就近购买" : start_address);
        map.put("start_location", start_location);
        map.put("start_city", near ? end_city : start_city);
        map.put("end_address", end_address);
        map.put("end_location", end_location);
        map.put("end_city", end_city);
        map.put("consignee_name", consignee_name);
        map.put("send_finish_key_phones", send_finish_key_phones);
        map.put("receive_specify", receive_specify);
        // Uploaded image ids joined by commas; the text is empty when there are no photos.
        map.put("imgs", TextUtils.join(",", imgIDList));
        map.put("type", Http.order_type_buy);
        map.put("pay_type", "0");
        pop.show();
        WebUtil.getInstance().Post(pop, "Api&c=My&a=addOrder_daimai", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                order_id = JSONObject.parseObject(data).getString("order_id");
                intent = new Intent(mActivity, PayAc.class);
                intent.putExtra("order_id", order_id);
                // total() runs again here, so PayAc shows the amount for the current coupon state.
                intent.putExtra("price", MatchUtil.getTwoPrice(total()));
                intent.putExtra("user_coupon_id", user_coupon_id);
                intent.putExtra("operate", "pay_order");
                // Only a paid result from PayAc goes on to the details; if payment is cancelled
                // the user comes back to this form unchanged.
                startActivityForResult(intent, 200);
            }

            @Override
            public void onFail(String message, String code) {
                XToast.error(mActivity, message).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing, except for the shop case below.
        if (resultCode != RESULT_OK) {
            // The shop picker left without a shop: back to 就近购买.
            if (requestCode == 3 && TextUtils.isEmpty(start_location)) {
                near = true;
                showNear();
                getPrice();
            }
            return;
        }
        // Both map pickers return addr, detail and addr_detail, which MyOrderAdapter.address
        // combines into one address.
        if (requestCode == 1 || requestCode == 3) {
            String addr = MyOrderAdapter.address(data.getStringExtra("addr"), data.getStringExtra("detail"), data.getStringExtra("addr_detail"));
            if (requestCode == 1) {
                setEnd(addr, data.getStringExtra("location"), data.getStringExtra("city_id"),
                        data.getStringExtra("name"), data.getStringExtra("phone"));
            } else {
                start_address = addr;
                start_location = data.getStringExtra("location");
                start_city = data.getStringExtra("city_id");
                showNear();
                getPrice();
            }
        } else if (requestCode == 2) {
            MyAddressBean bean = data.getParcelableExtra("bean");
            // A saved address gives separate coordinates, joined here as "longitude,latitude".
            setEnd(MyOrderAdapter.address(bean.getAddr(), bean.getDetail(), bean.getAddr_detail()),
                    bean.getLongitude() + "," + bean.getLatitude(), bean.getCity_id(), bean.getReceiver(), bean.getPhone());
        } else if (requestCode >= 20 && requestCode <= 25) {
            // Maps request 20–25 back to a slot: 20/21 give 0, 22/23 give 1, 24/25 give 2; even
            // codes come from the camera.
            int i = (requestCode - 20) / 2;
            ImageView iv = i == 0 ? iv_pic : i == 1 ? iv_pic2 : iv_pic3;
            String path;
            if (requestCode % 2 == 0) {//拍照
                path = SharedUtil.getString("photopicker_imgpath");
                Glide.with(mActivity).load(path).centerCrop().into(iv);
            } else {//相册
                path = PhotoUtil.getPicPtah(mActivity, data, iv);
            }
            // An empty path keeps the slot's previous photo.
            if (!TextUtils.isEmpty(path)) {
                imgPaths[i] = path;
            }
        } else if (requestCode == 30) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null && !results.isEmpty()) {
                String goods = et_goods.getText().toString().trim();
                // Spoken text goes on a new line unless the field is empty.
                et_goods.setText(goods.isEmpty() ? results.get(0) : goods + "\n" + results.get(0));
            }
        } else if (requestCode == 10) {
            receive_specify = data.getStringExtra("receive_specify");
            tv_paotuinear.setText(data.getStringExtra("receive_specifyName"));
        } else if (requestCode == 90) {
            // A new coupon replaces the old one; total() then checks its minimum against the
            // current price and may drop it again.
            couponBean = data.getParcelableExtra("bean");
            user_coupon_id = couponBean.getUser_coupon_id();
            total();
        } else if (requestCode == 200) {
            // The order is paid, so its details open and this form closes.
            intent = new Intent(mActivity, SendOrderDetailAc.class);
            intent.putExtra("order_id", order_id);
            startActivity(intent);
            ActivityUtil.FinishAct(mActivity);
        }
    }

    /**
     * Every delivery change, including the first one from the stored position, quotes the runner
     * fee again.
     */
    private void setEnd(String addr, String location, String city, String name, String phone) {
        end_address = addr;
        end_location = location;
        end_city = city;
        consignee_name = name;
        send_finish_key_phones = phone;
        tv_address.setText(MyOrderAdapter.addr(addr));
        tv_name_phone.setText(name + "  " + phone);
        getPrice();
    }
}
