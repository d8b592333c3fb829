/*
 * Runs an errand-order form on an AMap map: the user picks an order kind from tabs, fills sender
 * and receiver addresses, goods and pickup time, gets a server price with an automatic coupon,
 * then submits the order and hands off to payment. Addresses live in parallel send and get field
 * groups, with locations kept as "lng,lat" text and converted by LatLngUtils.BDToGD before
 * drawing. Almost every edit ends in get_price, which chains getPriceCalc, getCoupon,
 * setCouponBeanPrice and priceData. Sub-screens report back through onActivityResult request
 * codes, and SharedUtil keys carry saved addresses, profile data and city settings between visits.
 */
package com.fenvobex.commonuser.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.fenvobex.commonlib.activity.EditAc;
import com.fenvobex.commonlib.activity.WebAc;
import com.fenvobex.commonlib.base.MyBaseActivity;
import com.fenvobex.commonlib.base.ViewPagerNoTitleAdapter;
import com.fenvobex.commonlib.bean.CouponBean;
import com.fenvobex.commonlib.bean.MyAddressBean;
import com.fenvobex.commonlib.bean.OrderInfoBean;
import com.fenvobex.commonlib.bean.PriceBean;
import com.fenvobex.commonlib.mydialog.DoCancel;
import com.fenvobex.commonlib.mydialog.DoOk;
import com.fenvobex.commonlib.mydialog.MyCustomDialog;
import com.fenvobex.commonlib.mydialog.MyDialog;
import com.fenvobex.commonlib.util.CityDBUtil;
import com.fenvobex.commonlib.util.Http;
import com.fenvobex.commonlib.util.LatLngUtils;
import com.fenvobex.commonlib.util.TimeSelectUtil;
import com.fenvobex.commonlib.util.WebUtil;
import com.fenvobex.commonlib.utils.ActivityUtil;
import com.fenvobex.commonlib.utils.DateUtils;
import com.fenvobex.commonlib.utils.JsonUtil;
import com.fenvobex.commonlib.utils.MatchUtil;
import com.fenvobex.commonlib.utils.PhotoUtil;
import com.fenvobex.commonlib.utils.SharedUtil;
import com.fenvobex.commonlib.view.XToast;
import com.fenvobex.commonpay.PayAc;
import com.fenvobex.commonpay.SelectCouponAc;
import com.fenvobex.commonuser.R;
import com.fenvobex.commonuser.R2;
import com.fenvobex.commonuser.lhbj.DescUtil;
import com.fenvobex.commonuser.lhbj.LahuoBanJiaAc;
import com.fenvobex.gaodemaplib.gaodemap.DrivingRouteOverLay;
import com.fenvobex.gaodemaplib.gaodemap.RideRouteOverlay;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SendForMeAc extends MyBaseActivity {
    /**
     * Bound by ButterKnife; its lifecycle is forwarded from onCreate, onResume, onPause and
     * onDestroy, as AMap's MapView needs.
     */
    @BindView(R2.id.mapView)
    MapView mapView;
    /**
     * Taken once from mapView in initMap. Every marker, zone circle and route overlay is drawn on
     * it, and both priceData and searchRouteResult call clear(), which removes all of them at
     * once, the location marker and zone circles included.
     */
    private AMap aMap;

    @BindView(R2.id.tv_total)
    TextView tv_totalprice;
    @BindView(R2.id.tv_cut)
    TextView tv_cut;
    /**
     * Gets a checked-change listener only in priceData, and only when offline payment is allowed;
     * it flips pay_type between "1" and "0".
     */
    @BindView(R2.id.cb_payoffline)
    CheckBox cb_payoffline;
    @BindView(R2.id.ll_end_address)
    LinearLayout ll_end_address;
    @BindView(R2.id.ll_end)
    LinearLayout ll_end;
    @BindView(R2.id.ll_lhbj)
    LinearLayout ll_lhbj;
    @BindView(R2.id.ll_payoffline)
    LinearLayout ll_payoffline;
    @BindView(R2.id.ll_send)
    LinearLayout ll_send;
    @BindView(R2.id.ll_tabtitle)
    LinearLayout ll_tabtitle;
    @BindView(R2.id.ll_get)
    LinearLayout ll_get;
    @BindView(R2.id.ll_get_end)
    LinearLayout ll_get_end;
    @BindView(R2.id.ll_get_end_address)
    LinearLayout ll_get_end_address;
    @BindView(R2.id.ll_get_start_address)
    LinearLayout ll_get_start_address;
    @BindView(R2.id.ll_start_address)
    LinearLayout ll_start_address;

    @BindView(R2.id.tv_remark)
    TextView tv_remark;
    @BindView(R2.id.tablayout)
    TabLayout tablayout;
    @BindView(R2.id.iv_center)
    ImageView iv_center;

    @BindView(R2.id.tv_pickup_time)
    TextView tv_pickup_time;

    @BindView(R2.id.tv_pay)
    TextView tv_pay;
    @BindView(R2.id.ll_up)
    LinearLayout ll_up;
    @BindView(R2.id.ll_fujian)
    LinearLayout ll_fujian;

    @BindView(R2.id.iv_back3)
    ImageView iv_back3;
    @BindView(R2.id.tv_title)
    TextView tv_title;
    @BindView(R2.id.tv_title02)
    TextView tv_title02;
    @BindView(R2.id.iv_pic)
    ImageView iv_pic;
    /**
     * Made visible by priceData once a price exists; a tap opens JiFeiGuiZeMoreAc with priceBean,
     * so it does nothing while priceBean is null.
     */
    @BindView(R2.id.ll_leftprice)
    TextView ll_leftprice;
    @BindView(R2.id.ll_bg1)
    LinearLayout ll_bg1;
    @BindView(R2.id.ll_bg5)
    LinearLayout ll_bg5;

    @BindView(R2.id.tv_start_defalut)
    TextView tv_start_defalut;
    @BindView(R2.id.tv_end_defalut)
    TextView tv_end_defalut;

    //start_addr
    @BindView(R2.id.tv_start_addr)
    TextView tv_start_addr;

    @BindView(R2.id.tv_get_start_addr)
    TextView tv_get_start_addr;
    @BindView(R2.id.tv_sender_name)
    TextView tv_sender_name;
    @BindView(R2.id.tv_get_sender_name)
    TextView tv_get_sender_name;
    @BindView(R2.id.tv_send_start_phones)
    TextView tv_send_start_phones;
    @BindView(R2.id.tv_get_send_start_phones)
    TextView tv_get_send_start_phones;
    //end_addr
    @BindView(R2.id.tv_end_addr)
    TextView tv_end_addr;
    @BindView(R2.id.tv_get_end_addr)
    TextView tv_get_end_addr;
    @BindView(R2.id.tv_consignee_name)
    TextView tv_consignee_name;
    @BindView(R2.id.tv_get_consignee_name)
    TextView tv_get_consignee_name;
    @BindView(R2.id.tv_send_finish_key_phones)
    TextView tv_send_finish_key_phones;
    @BindView(R2.id.tv_get_send_finish_key_phones)
    TextView tv_get_send_finish_key_phones;

    @BindView(R2.id.tv_moreend)
    TextView tv_moreend;

    @BindView(R2.id.sc_address)
    ScrollView sc_address;
    @BindView(R2.id.ll_moreend)
    LinearLayout ll_moreend;
    @BindView(R2.id.tv_goodsinfo)
    TextView tv_goodsinfo;
    @BindView(R2.id.tv_weight)
    TextView tv_weight;
    @BindView(R2.id.tv_transport)
    TextView tv_transport;
    @BindView(R2.id.tv_order_tip)
    TextView tv_order_tip;

    @BindView(R2.id.tv_paotuifei)
    TextView tv_paotuifei;
    @BindView(R2.id.tv_paotuinear)
    TextView tv_paotuinear;
    @BindView(R2.id.ll_paotuifei)
    LinearLayout ll_paotuifei;

    @BindView(R2.id.tv_sanlunche)
    TextView tv_sanlunche;
    @BindView(R2.id.tv_xmiaobao)
    TextView tv_xmiaobao;
    @BindView(R2.id.tv_zmiaobao)
    TextView tv_zmiaobao;
    @BindView(R2.id.tv_xhuoche)
    TextView tv_xhuoche;
    @BindView(R2.id.tv_zhuoche)
    TextView tv_zhuoche;
    @BindView(R2.id.tv_zhongliang)
    TextView tv_zhongliang;
    @BindView(R2.id.tv_ckg)
    TextView tv_ckg;
    @BindView(R2.id.tv_tiji)
    TextView tv_tiji;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;

    /**
     * Semi-transparent fills: FILL_COLOR2 for the circle that Today draws and FILL_COLOR3 for the
     * circle that ShunLu draws.
     */
    private final int FILL_COLOR2 = Color.argb(90, 125, 0, 255);
    private final int FILL_COLOR3 = Color.argb(127, 255, 192, 203);
    private Circle todayCircle;
    private Circle shunluCircle;

    /**
     * Chooses the order kind and is compared with the Http.type_* constants everywhere: it decides
     * which address group is priced and sent, which price call runs, and, through typeData, which
     * order URL and coupon type apply.
     */
    public int type = Http.type_send;
    /**
     * Coupon category sent to getCoupon, SelectCouponAc and PayAc; typeData resets it for each
     * kind.
     */
    public String quan_type = "0";
    String order_id = "";

    /**
     * Stays empty until priceData stores the first server price; toPay refuses to submit while it
     * is empty, and addOrder sends it as both price and errands_price.
     */
    String errands_price = "";
    /**
     * Sent with every order as advance_price; no shown code changes it from "0".
     */
    String advance_price = "0";
    /**
     * Rewritten by weight() from the pickup-time TextView: an empty string for immediate pickup,
     * otherwise epoch seconds as text.
     */
    String pickup_time = "";

    /**
     * Shared by the send and get groups, so whichever geocode or address pick ran last decides the
     * district and township sent to the server.
     */
    String township = "";
    String district_name = "";
    // 发件人姓名
    String sender_name = "";
    // 发件人手机号码
    String send_start_phones = "";

    // 地址+备注+~+楼栋门牌号
    String start_address = "";
    /**
     * Parts that addOrder joins into start_address and addrs() splits back out: start_addr is the
     * main name, start_detail the text in square brackets, start_addr_detail the text after "~".
     * start_location is "lng,lat" text and start_city a city id.
     */
    String start_addr = "";
    String start_addr_detail = "";
    String start_detail = "";
    String start_city = "";
    String start_location = "";

    // 收件人姓名
    String consignee_name = "";
    // 收件人手机号码
    String send_finish_key_phones = "";
    // 地址+备注+~+楼栋门牌号
    String end_address = "";
    /**
     * Receiver-side parts with the same layout as the start group; for multi-destination orders
     * they mirror the first entry of morelist.
     */
    String end_addr = "";
    String end_addr_detail = "";
    String end_detail = "";
    String end_city = "";
    String end_location = "";

    // 领件相关
    String get_sender_name = "";
    /**
     * The get kind keeps its own copy of both ends, shown by getStart and getEnd; addOrder copies
     * these over the send fields when type is get, so only one set goes to the server.
     */
    String get_send_start_phones = "";
    String get_start_addr = "";
    String get_start_detail = "";
    String get_start_addr_detail = "";
    String get_start_city = "";
    String get_start_location = "";
    String get_consignee_name = "";
    String get_send_finish_key_phones = "";
    String get_end_addr = "";
    String get_end_addr_detail = "";
    String get_end_detail = "";
    String get_end_city = "";
    String get_end_location = "";
    /**
     * The latest city POI search; MyPoiSearchListener compares each result's query with this field
     * so that a reply to an older search is ignored.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    String my_city;
    /**
     * GD latitude and longitude of the current position, from stored location or the shop;
     * fisrtData converts them with GDToBD into start_location, and inten passes them to
     * MapSelectAddressAc.
     */
    double mylat;
    double mylng;
    /**
     * Sent with every order as receive_specify; filled from the intent in noOrderId or from the
     * SubTransRunnerAc result (request 14).
     */
    String receive_specify;
    String receive_specifyName;
    //地图
    private GeocodeSearch geocoderSearch;
    Marker locationMarker;
    private RouteSearch mRouteSearch;
    private LatLonPoint mStartPoint;
    private LatLonPoint mEndPoint;

    //路线规划的起点、终点坐标
    LatLng startLatlng;
    /**
     * GD points for route planning; searchRouteResult leaves the previous value in place when the
     * matching location string is empty.
     */
    LatLng endLatlng;
    //是否切换过tab
    boolean tab_Change = false;
    /**
     * Whether the today kind is available in the current city; set from Http.Today_Open, then by
     * getDiscountTodayPrice. It labels the today tab and blocks toPay and tab selection when
     * false.
     */
    boolean open = false;

    /**
     * Adds the jisu tab in tvList and shifts the tab index for type by one in handler message 0.
     */
    boolean is_jisuda = false;

    List<String> listTitle;
    List<TextView> txtList;
    String title_shun = "";
    String title_today2 = "";
    ViewPagerNoTitleAdapter vpAdapter;
    ArrayList<View> views;

    /**
     * Text of the last selected tab; passed as the title to the fee-rule screens.
     */
    String title = "代我送";
    /**
     * "0" by default, "1" for get and "2" for today; sent with price and order requests, and as
     * order_type for jisu orders.
     */
    String sub_type = "0";
    /**
     * "1" only for the shun kind; sent with price and order requests.
     */
    String is_wayorder = "0";
    /**
     * Coupon state: user_coupon_id is empty when no coupon applies, coupon_price is the saving,
     * and last_price the total after it, clamped at zero.
     */
    String user_coupon_id = "";
    float coupon_price = 0;
    float last_price = 0;
    /**
     * Order endpoint; typeData swaps it per kind, and the tv_title02 toggle swaps it between the
     * picture and address forms.
     */
    String add_order_url = "Api&c=My&a=addOrder";

    /**
     * Zone configuration for the shun and today kinds: centre as "lng,lat" and radius for the AMap
     * circle (metres), seeded from Http in noOrderId and refreshed by getDiscountTodayPrice.
     */
    int ShunLu_radius;
    String ShunLu_gps = "";
    int Today_radius;
    String Today_gps = "";
    String Today_price = "";

    /**
     * Goods defaults shown until GoodsInfoAc returns or a rebuilt order supplies its own; weight
     * may carry "kg" or "(及以下)" suffixes, which weight() strips before sending.
     */
    String good_info = "生活用品";
    String weight = "1kg";
    String transport_name = "电瓶车";
    /**
     * A value of 1 makes searchRouteResult plan a driving route; any other value plans a riding
     * route. Sent as both transport and need_car.
     */
    int transport = 0;

    /**
     * Registered by closeReceiver1 for the "TimeSelectUtil" action and unregistered in onDestroy.
     * Any broadcast with that action reprices, and get_price rereads tv_pickup_time through
     * weight(), so a changed pickup time reaches the server.
     */
    public class CloseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("TimeSelectUtil")) {
                get_price();
            }
        }
    }

    /**
     * Created on the main thread during field setup, so its messages run there. Message 0 is the
     * delayed tab selection from tvList, 1 carries uploaded image ids from PhotoUtil, and 9999
     * carries an error text.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    try {
                        // The tab position is type, or type + 1 when the jisu tab exists; if the
                        // tab is missing, the NullPointerException is swallowed and nothing is
                        // selected.
                        if (is_jisuda) {
                            tablayout.getTabAt(type + 1).select();
                        } else {
                            tablayout.getTabAt(type).select();
                        }
                    } catch (NullPointerException e) {

                    }
                    break;
                case 1:
                    // Replaced by the id list from the upload; the order is sent only when the id
                    // count equals the path count, so a partial upload does not submit.
                    imgIDList = (List<String>) msg.obj;
                    if (imgIDList.size() == imgPathList.size()) {
                        addOrder();
                    }
                    break;
                case 9999:
                    pop.dismiss();
                    String str = (String) msg.obj;
                    XToast.error(mActivity, "错误:" + str).show();
                    break;
            }
            super.handleMessage(msg);
        }

    };
    //地址信息
    String start_more_gps = "";
    /**
     * "|"-joined coordinate lists for multi-destination pricing, rebuilt from scratch in
     * getPriceCalc on each call.
     */
    String end_more_gps = "";
    MyAddressBean myAddressBean;
    /**
     * Destinations for the send and shun kinds; more than one entry switches to multi-destination
     * pricing, markers and order data. Single-destination picks replace it with a one-entry list.
     */
    ArrayList<MyAddressBean> morelist;
    /**
     * JSON of morelist, built in getPriceCalc and sent with the order only when morelist has more
     * than one entry.
     */
    String end_addrs = "";
    String order_type = Http.order_type_send;
    //支付方式
    String pay_type = "0";
    List<String> imgIDList = new ArrayList<>();
    List<String> imgPathList;
    String imgpath1;
    /**
     * Set when the city list is opened; geoSearch reads it once, clears it and reloads the city's
     * zone and tab settings.
     */
    boolean changeCity = false;
    /**
     * Id of the latest price quote, sent with the order so the server can match the quote.
     */
    String price_id = "";

    PriceBean priceBean;

    //恶劣天气、节假日、高峰加价
    float Incprice, Springprice, Pushprice;
    /**
     * Makes the surcharge dialog appear at most once per activity instance, however many times the
     * price is fetched again.
     */
    boolean isShowPrice = false;
    String price;

    /**
     * Index into the DescUtil vehicle arrays; onClick wraps it inside 0..car_pics.length-1.
     */
    int car_pos = 0;
    String car_name;
    MyCustomDialog myCustomDialog;

    String district_id;

    @Override
    public int getLayout() {
        return R.layout.ac_newsendforme;
    }

    /**
     * Forwards the saved state to the MapView, which AMap requires before the map is used.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }


    /**
     * Registers the time receiver and sets up title, map and labels, then branches: an order_id
     * extra fetches that order and rebuilds the form from it, and without one noOrderId fills the
     * form from stored location and city settings.
     */
    @Override
    public void initView() {
        closeReceiver1();

        //跑腿费
        if (SharedUtil.getString("agent").equals("1")) {
            ll_paotuifei.setVisibility(View.VISIBLE);
        } else {
            ll_paotuifei.setVisibility(View.GONE);
        }

        my_city = SharedUtil.getString("city_name");
        tv_title.setText(my_city);

        tv_title02.setText("计费/使用说明");
        tv_title02.setVisibility(View.VISIBLE);
        tv_title02.setTextSize(12);
        // For the build whose app last name matches this value, the price-detail label text is
        // replaced.
        if (ActivityUtil.getAppLastName().equals("ipaotuidlm")) {
            ll_leftprice.setText("运费明细");
        }
        ll_bg1.setBackgroundResource(R.color.mygray);
        ll_bg5.setBackgroundResource(R.color.mygray);

        initMap();

        isFirst = false;

        // Clears the city-change marker on each open; case 13 writes it and clearLastData clears
        // it again.
        SharedUtil.putString("change_city", "");
        // Read into a local; the field order_id is only filled after addOrder succeeds.
        String order_id = getIntent().getStringExtra("order_id");
        if (!TextUtils.isEmpty(order_id)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("order_id", order_id);
            // Fetched with no loading dialog; success rebuilds the form only if the JSON maps to
            // OrderInfoBean, and a failure leaves the form as laid out.
            WebUtil.getInstance().Post(null, "Api&c=Order&a=getOrderInfo", map, new WebUtil.MyCallback() {
                @Override
                public void onSuccess(String json) {
                    OrderInfoBean bean = JsonUtil.dataToClass(json, OrderInfoBean.class);
                    if (bean != null) initRebulidOrder(bean);
                }

                @Override
                public void onFail(String error_desc, String errorcode) {
                }
            });
        } else {
            noOrderId();
        }
    }

    /**
     * Order matters here: changeData resets kind settings first, the Http statics are copied
     * before tvList so tab labels show the current discount, today state and jisu tab, then
     * DingWei fills the start and TxtList builds the vehicle panel.
     */
    private void noOrderId() {
        morelist = new ArrayList<>();
        //接受从收货点过来的指定点
        receive_specify = getIntent().getStringExtra("receive_specify");
        receive_specifyName = getIntent().getStringExtra("receive_specifyName");

        changeData();

        Today_radius = Http.Today_radius;
        Today_gps = Http.Today_gps;
        open = Http.Today_Open;
        Log.e(TAG, "open=" + open);

        ShunLu_radius = Http.ShunLu_radius;
        ShunLu_gps = Http.ShunLu_gps;

        is_jisuda = Http.is_jisuda;

        // Discount ratio for the shun kind: a value below 1 is shown as a discount in the tab
        // title, and 1 or more shows it as not discounted.
        perc = Http.ShunLu_perc;

        Today_price = Http.Today_price;

        tvList();

        ll_up.setVisibility(View.GONE);
        DingWei();
        TxtList();


    }

    /**
     * Rebuilds the form from an existing order: kind and township come from the intent, addresses
     * and goods from the server record. The camera listener is turned off before repricing so that
     * later map moves do not overwrite the restored start.
     */
    private void initRebulidOrder(OrderInfoBean data) {
        type = getIntent().getIntExtra("type", 0);
        township = getIntent().getStringExtra("township");
        typeData();

        String End_Addr_Count = data.getEnd_addr_count();
        // An empty count is read as 0; more than one destination copies the server's list into
        // morelist, otherwise morelist is emptied and the multi-destination row hidden.
        int ends = Integer.valueOf(TextUtils.isEmpty(End_Addr_Count) ? "0" : data.getEnd_addr_count());
        Log.e(TAG, "计算价格=End_addr_count" + ends);
        //start & end address
        addrs(data);
        if (ends > 1) {//多点
            morelist = new ArrayList<>();
            List<MyAddressBean> list = data.getEnd_addrs();
            for (MyAddressBean bean : list) {
                morelist.add(bean);
            }
            // The label shows the count, e.g. three destinations give "3个地址".
            tv_moreend.setText(morelist.size() + "个地址");
        } else {
            morelist = new ArrayList<>();
            ll_moreend.setVisibility(View.GONE);
        }
        //goods
        Log.e(TAG, "计算价格=weight" + weight);
        weight = data.getWeight();
        if (TextUtils.isEmpty(weight)) {
            // A missing weight defaults to "1", displayed as "1kg" below.
            weight = "1";
        }
        transport_name = data.getTransport_name();
        transport = data.getTransport();

        good_info = data.getGood_info();
        if (TextUtils.isEmpty(good_info)) {
            good_info = "生活用品";
        }
        if (TextUtils.isEmpty(transport_name)) {
            transport_name = "电瓶车";
            transport = 0;
        }

        tv_weight.setText(weight + "kg");
        tv_goodsinfo.setText("" + good_info);
        tv_transport.setText("" + transport_name);

        // A rebuilt order is always priced for immediate pickup, whatever time the old order had.
        pickup_time = "立即";
        tv_pickup_time.setText(pickup_time);
        tv_remark.setText("" + data.getContent());
        MapNoChangeListener();
        get_price();
    }

    /**
     * Splits the server's "name[detail]~addr_detail" address strings back into the separate
     * fields, fills missing names, and shows both ends.
     */
    private void addrs(OrderInfoBean data) {
        //start
        district_name = data.getDistrict();
        start_city = data.getStart_city();
        start_location = data.getStart_location();
        //detail
        String addr = data.getStart_address();
        // Example: "Station A[Gate 2]~Room 301" splits on "[" into "Station A" and "Gate 2]~Room
        // 301", then on "]" into "Gate 2" and "~Room 301", then on "~" into "" and "Room 301". A
        // string with two "[" gives three parts and falls to the else branch unchanged.
        String[] addrs = addr.split("\\[");
        if (addrs.length == 2) {
            start_addr = addrs[0];
            String[] detail_s = addrs[1].split("\\]");
            start_detail = detail_s[0];
            start_addr_detail = "";
            if (detail_s.length == 2) {
                String[] startdetail_s = detail_s[1].split("\\~");
                if (startdetail_s.length == 2) {
                    start_addr_detail = startdetail_s[1];
                }
            }
        } else {
            start_addr = data.getStart_address();
            start_detail = "";
            start_addr_detail = "";
            // Without brackets only "~" is looked for: "Station A~Room 301" gives start_addr
            // "Station A" and start_addr_detail "Room 301"; with no "~" the whole string stays in
            // start_addr.
            String[] startdetail_s = data.getStart_address().split("\\~");
            if (startdetail_s.length == 2) {
                start_addr = startdetail_s[0];
                start_addr_detail = startdetail_s[1];
            }
        }

        sender_name = data.getSender_name();
        if (TextUtils.isEmpty(sender_name)) {
            // A missing sender name falls back to the stored "nick2" profile value.
            sender_name = SharedUtil.getString("nick2");
        }
        send_start_phones = data.getSend_start_phones();
        sendStart();

        end_city = data.getEnd_city();
        end_location = data.getEnd_location();

        Log.e(TAG, "计算价格=end_location" + end_location);

        //detail
        String end_add = data.getEnd_address();
        // Same parsing as the start address; "A[b]" gives end_addr "A" and end_detail "b", because
        // split drops the trailing empty part.
        String[] end_addrs = end_add.split("\\[");
        if (end_addrs.length == 2) {
            end_addr = end_addrs[0];
            String[] end_detail_s = end_addrs[1].split("\\]");
            end_detail = end_detail_s[0];
            end_addr_detail = "";
            if (end_detail_s.length == 2) {
                end_detail = end_detail_s[0];
                String[] enddetail_s = end_detail_s[1].split("\\~");
                if (enddetail_s.length == 2) {
                    end_addr_detail = enddetail_s[1];
                }
            }

        } else {
            end_addr = data.getEnd_address();
            end_detail = "";
            String[] enddetail_s = data.getEnd_address().split("\\~");
            end_addr_detail = "";
            if (enddetail_s.length == 2) {
                end_addr = enddetail_s[0];
                end_addr_detail = enddetail_s[1];
            }
        }

        consignee_name = data.getConsignee_name();
        if (TextUtils.isEmpty(consignee_name)) {
            // A missing consignee name falls back to defalut_name.
            consignee_name = defalut_name;
        }
        send_finish_key_phones = data.getSend_finish_key_phones();
        sendEnd();
    }

    /**
     * 1 means no discount; noOrderId replaces it with Http.ShunLu_perc and getDiscountTodayPrice
     * with the server's perc.
     */
    double perc = 1;
    boolean isFirst = false;

    /**
     * Hides the kind tabs, multi-destination row and saved-address shortcuts on every resume while
     * an enterprise user id is stored.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();

        //企业号
        if (!TextUtils.isEmpty(SharedUtil.getString("enterprise_user_id"))) {
            tablayout.setVisibility(View.GONE);
            ll_moreend.setVisibility(View.GONE);
            tv_end_defalut.setVisibility(View.GONE);
            tv_start_defalut.setVisibility(View.GONE);
        }
    }

    /**
     * Booking a later time is refused for the today and jisu kinds; other kinds open the time
     * picker bound to tv_pickup_time.
     */
    private void selectTime() {
        if (type == Http.type_today || type == Http.type_jisu) {
            XToast.error(mActivity, "无预约功能").show();
        } else {
            TimeSelectUtil tu = new TimeSelectUtil(mActivity, tv_pickup_time, 30, false);
            tu.ShowToday();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();

    }

    /**
     * Fills the start in one of three ways: from the stored shop for the shop build, from a saved
     * form when one exists, or from the stored current position, which also turns on map dragging
     * to pick the start.
     */
    private void DingWei() {
        if (ActivityUtil.getAppLastName().equals("ipaotuishopnew")) {
            // shop_gps is "lng,lat", hence index 1 as latitude; BDToGD returns "lat,lng", hence
            // the reversed reads below.
            String[] shop_gpss = SharedUtil.getString("shop_gps").split(",");
            double bd_lat = Double.valueOf(shop_gpss[1]);
            double bd_lng = Double.valueOf(shop_gpss[0]);
            String gd_gps = LatLngUtils.BDToGD(bd_lat, bd_lng);
            String[] gdlatlng = gd_gps.split(",");
            mylat = Double.valueOf(gdlatlng[0]);
            mylng = Double.valueOf(gdlatlng[1]);

            start_city = SharedUtil.getString("shop_city_id");
            start_location = SharedUtil.getString("shop_gps");
            township = "" + SharedUtil.getString("township");
            district_name = SharedUtil.getString("district_name");
            start_addr = SharedUtil.getString("shop_address");
            sender_name = SharedUtil.getString("shop_name");
            district_id = SharedUtil.getString("shop_district_id");
            // The shop name is joined to its address with "~", the same separator addrs() and
            // addOrder use for the detail part.
            start_addr = sender_name + "~" + start_addr;
            send_start_phones = SharedUtil.getString("bound_phone");
            // The end city starts equal to the shop's city.
            end_city = start_city;

            tv_start_addr.setText(start_addr);
            tv_sender_name.setText(sender_name);
            tv_send_start_phones.setText(send_start_phones);

            //地图
            LatLng latlon = new LatLng(mylat, mylng);
            // Marks the position with the anchor near the icon's top-left corner and centres the
            // map on it at zoom 15.
            locationMarker = aMap.addMarker(new MarkerOptions().position(latlon)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_mygps))
                    .anchor(0.2f, 0.2f)
            );
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlon, 15));
        } else {
            // A non-empty stored start_addr means back() saved the form, so the saved addresses
            // are restored and the map kept from moving the start.
            String oldaddr = SharedUtil.getString("start_addr");
            if (!TextUtils.isEmpty(oldaddr)) {
                SetOldData();
                MapNoChangeListener();
            } else {
                // Stored GD coordinates are used when present; otherwise mylat and mylng stay at
                // their 0.0 defaults.
                if (!TextUtils.isEmpty(SharedUtil.getString("gdlat"))) {
                    mylat = Double.valueOf(SharedUtil.getString("gdlat"));
                    mylng = Double.valueOf(SharedUtil.getString("gdlng"));
                }

                township = SharedUtil.getString("township");
                district_name = SharedUtil.getString("district_name");
                // The stored POI name and detail fill both the send start and the get end.
                fisrtData(SharedUtil.getString("poi"), SharedUtil.getString("default_addr_detail"));
                sendStart();
                getEnd();
                //地图
                LatLng latlon = new LatLng(mylat, mylng);
                locationMarker = aMap.addMarker(new MarkerOptions().position(latlon)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_mygps))
                        .anchor(0.2f, 0.2f)
                );
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlon, 15));
                // From now on, each map drag that ends reverse-geocodes the map centre into a new
                // start in geoSearch.
                MapYesMove();
            }
        }
    }

    /**
     * One point fills both the send start and the get end, since the get kind delivers to the
     * user's own location. Names and phones are only filled when still empty, so earlier choices
     * survive.
     */
    private void fisrtData(String poi, String detail) {
        String city = CityDBUtil.getInstance().GetCityId(my_city);
        start_addr = poi;
        start_addr_detail = detail;
        start_location = LatLngUtils.GDToBD(mylat, mylng);
        start_city = city;

        if (TextUtils.isEmpty(sender_name)) {
            sender_name = SharedUtil.getString("nick2");
        }
        if (TextUtils.isEmpty(send_start_phones)) {
            send_start_phones = SharedUtil.getString("bound_phone");
        }

        get_end_addr = poi;
        get_end_addr_detail = detail;
        get_end_location = LatLngUtils.GDToBD(mylat, mylng);
        get_end_city = city;
        if (TextUtils.isEmpty(get_consignee_name)) {
            get_consignee_name = SharedUtil.getString("nick2");
        }
        if (TextUtils.isEmpty(get_send_finish_key_phones)) {
            get_send_finish_key_phones = SharedUtil.getString("bound_phone");
        }
    }

    /**
     * Reads back the keys written by saveNowData for all four address groups and shows them, then
     * reprices with the restored addresses.
     */
    private void SetOldData() {
        district_name = SharedUtil.getString("district_name");
        start_addr = SharedUtil.getString("start_addr");
        start_addr_detail = SharedUtil.getString("start_addr_detail");
        start_detail = SharedUtil.getString("start_detail");
        start_location = SharedUtil.getString("start_location");
        start_city = SharedUtil.getString("start_city");
        sender_name = SharedUtil.getString("sender_name");
        send_start_phones = SharedUtil.getString("send_start_phones");
        sendStart();

        end_addr = SharedUtil.getString("end_addr");
        end_addr_detail = SharedUtil.getString("end_addr_detail");
        end_detail = SharedUtil.getString("end_detail");
        end_location = SharedUtil.getString("end_location");
        end_city = SharedUtil.getString("end_city");
        consignee_name = SharedUtil.getString("consignee_name");
        send_finish_key_phones = SharedUtil.getString("send_finish_key_phones");
        sendEnd();

        get_start_addr = SharedUtil.getString("get_start_addr");
        get_start_addr_detail = SharedUtil.getString("get_start_addr_detail");
        get_start_detail = SharedUtil.getString("get_start_detail");
        get_start_location = SharedUtil.getString("get_start_location");
        get_start_city = SharedUtil.getString("get_start_city");
        get_sender_name = SharedUtil.getString("get_sender_name");
        get_send_start_phones = SharedUtil.getString("get_send_start_phones");
        getStart();

        get_end_addr = SharedUtil.getString("get_end_addr");
        get_end_addr_detail = SharedUtil.getString("get_end_addr_detail");
        get_end_detail = SharedUtil.getString("get_end_detail");
        get_end_location = SharedUtil.getString("get_end_location");
        get_end_city = SharedUtil.getString("get_end_city");
        get_consignee_name = SharedUtil.getString("get_consignee_name");
        get_send_finish_key_phones = SharedUtil.getString("get_send_finish_key_phones");
        getEnd();

        my_city = SharedUtil.getString("city_name");
        tv_title.setText(my_city);
        //计算价格
        get_price();
    }


    /**
     * Builds the tab titles from the current settings and rebuilds the tabs. Example: perc 0.85
     * gives "(8.5折)" after the shun title, and perc 0.8 gives "(8.0折)".
     */
    public void tvList() {
        listTitle = new ArrayList<>();
        listTitle.add(Http.title_send);
        listTitle.add(Http.title_get);
        if (ActivityUtil.getAppLastName().equals("ipaotui")) {
            listTitle.add(Http.title_lhbj);
        }

        if (perc < 1) {
            title_shun = "(" + new DecimalFormat("0.0").format(perc * 10) + "折)";
        } else {
            title_shun = "(未打折)";
        }
        listTitle.add(Http.title_shun + title_shun);

        // The today title shows Today_price in yuan when open, otherwise a not-opened suffix.
        if (open) {
            title_today2 = "(" + Today_price + "元)";
        } else {
            title_today2 = "(未开通)";
        }
        listTitle.add(Http.title_today + title_today2);

        if (is_jisuda) {
            listTitle.add(Http.title_jisu);
        }

        tablayout.removeAllTabs();
        // Tabs are added in a posted Runnable, by which time the listener attached below is in
        // place. The first added tab is selected automatically; for any other type, message 0
        // selects the right tab 300 ms later.
        tablayout.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < listTitle.size(); i++) {
                    tablayout.addTab(tablayout.newTab().setText(listTitle.get(i)));
                }

                if (type != Http.type_send) {
                    handler.sendEmptyMessageDelayed(0, 300);
                }
            }
        });
        // Clearing first keeps a rebuild after a city change from stacking a second TabListener.
        tablayout.clearOnTabSelectedListeners();
        tablayout.addOnTabSelectedListener(new TabListener());
        tablayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The shop build hides the tabs and tip and turns tv_title02 into the switch to picture
        // ordering.
        if (ActivityUtil.getAppLastName().equals("ipaotuishopnew")) {
            tablayout.setVisibility(View.GONE);
            tv_order_tip.setVisibility(View.GONE);
            tv_title02.setText("图片下单");
            tv_pay.setBackground(getResources().getDrawable(R.drawable.btn_bluetogray_0));
        }

    }


    private void initMap() {

        // Map settings are applied only on the first call, when aMap is obtained.
        if (aMap == null) {
            aMap = mapView.getMap();
            UiSettings setting = aMap.getUiSettings();
            setting.setZoomControlsEnabled(false);
            setting.setMyLocationButtonEnabled(false);
        }
    }

    private void MapYesMove() {
        // Only the finish event is used, so a drag triggers one reverse geocode when it stops
        // rather than one per frame.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                Log.e(TAG, "正在移动1=cameraPosition");
                geoSearch(cameraPosition.target);
            }
        });
    }

    /**
     * Called whenever a start or destination is set on purpose, so later camera moves (route zoom,
     * city POI jump) do not overwrite it.
     */
    private void MapNoChangeListener() {
        aMap.setOnCameraChangeListener(null);
    }

    /**
     * Reverse-geocodes a map point within 1000 m. On AMap's success code 1000 it updates township,
     * city and district, and if POIs come back, the first one becomes both the send start and the
     * get end, then the price is fetched.
     */
    private void geoSearch(LatLng latLng) {
        Log.e(TAG, "geoSearch");
        LatLonPoint point = new LatLonPoint(latLng.latitude, latLng.longitude);
        RegeocodeQuery query = new RegeocodeQuery(point, 1000, GeocodeSearch.AMAP);
        geocoderSearch = new GeocodeSearch(mContext);
        geocoderSearch.getFromLocationAsyn(query);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                if (rCode == 1000) {
                    if (result != null && result.getRegeocodeAddress() != null) {
                        List<PoiItem> poiItems = result.getRegeocodeAddress().getPois();
                        township = result.getRegeocodeAddress().getTownship();
                        my_city = result.getRegeocodeAddress().getCity();
                        district_name = result.getRegeocodeAddress().getDistrict();
                        // The adcode is kept in a local and used only for the city settings reload
                        // below.
                        String district_id = result.getRegeocodeAddress().getAdCode();
                        String city_id = CityDBUtil.getInstance().GetCityId(my_city);
                        if (poiItems.size() > 0) {
                            double my_lat_s = poiItems.get(0).getLatLonPoint().getLatitude();
                            double my_lng_s = poiItems.get(0).getLatLonPoint().getLongitude();

                            start_addr = poiItems.get(0).getTitle();
                            start_addr_detail = poiItems.get(0).getSnippet();
                            start_location = LatLngUtils.GDToBD(my_lat_s, my_lng_s);
                            start_city = city_id;

                            if (TextUtils.isEmpty(sender_name)) {
                                sender_name = SharedUtil.getString("nick2");
                            }
                            if (TextUtils.isEmpty(send_start_phones)) {
                                send_start_phones = SharedUtil.getString("bound_phone");
                            }

                            sendStart();

                            get_end_addr = poiItems.get(0).getTitle();
                            get_end_addr_detail = poiItems.get(0).getSnippet();
                            get_end_location = LatLngUtils.GDToBD(my_lat_s, my_lng_s);
                            get_end_city = city_id;

                            if (TextUtils.isEmpty(get_consignee_name)) {
                                get_consignee_name = SharedUtil.getString("nick2");
                            }
                            if (TextUtils.isEmpty(get_send_finish_key_phones)) {
                                get_send_finish_key_phones = SharedUtil.getString("bound_phone");
                            }

                            getEnd();

                            Log.e(TAG, "onRegeocodeSearched=start_location==" + start_location + "--my_city=" + my_city +
                                    "---district_name=" + district_name
                                    + "---township=" + township + "---start_city=" + start_city);
                            //切换城市后重新获取该城市的顺路、当日达配置
                            if (changeCity) {
                                // Cleared before the request so that one city change triggers one
                                // reload.
                                changeCity = false;
                                getDiscountTodayPrice(city_id, district_name, district_id);
                            }
                            get_price();
                        }
                    }
                }

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                Log.e(TAG, "onGeocodeSearched--result=" + geocodeResult);
            }
        });
    }

    /**
     * Finishes an address picked from the saved list (requests 1 and 3), whose bean lacks city,
     * township and district: the "lng,lat" location is reverse-geocoded within 2000 m. Any label
     * other than "send_start" or "get_start" only reprices.
     */
    private void geoSearchSelect(String mgps, String startOrend) {
        Log.e(TAG, "geoSearchSelect----location=" + mgps + "-----startOrend=" + startOrend);
        // Stops map drags from replacing the address just picked.
        MapNoChangeListener();
        String[] lats = mgps.split(",");
        String[] my_points = LatLngUtils.BDToGD(Double.valueOf(lats[1]), Double.valueOf(lats[0])).split(",");
        LatLng latLng = new LatLng(Double.valueOf(my_points[0]), Double.valueOf(my_points[1]));

        LatLonPoint point = new LatLonPoint(latLng.latitude, latLng.longitude);
        RegeocodeQuery query = new RegeocodeQuery(point, 2000, GeocodeSearch.AMAP);
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                Log.e(TAG, "onRegeocodeSearched----rCode=" + rCode);
                if (rCode == 1000) {
                    if (result != null && result.getRegeocodeAddress() != null) {
                        String my_city = result.getRegeocodeAddress().getCity();
                        String city_id = CityDBUtil.getInstance().GetCityId(my_city);
                        if (startOrend.equals("send_start")) {
                            start_city = city_id;
                            township = result.getRegeocodeAddress().getTownship();
                            district_name = result.getRegeocodeAddress().getDistrict();
                            sendStart();
                        } else if (startOrend.equals("get_start")) {
                            get_start_city = city_id;
                            township = result.getRegeocodeAddress().getTownship();
                            district_name = result.getRegeocodeAddress().getDistrict();
                            getStart();
                        }
                        get_price();
                    }
                } else {
                    // A failed lookup leaves the picked address without its city and district and
                    // asks the user to pick again.
                    Toast.makeText(mContext, "服务器出小差了，请重新选择", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                Log.e(TAG, "onGeocodeSearched--result=" + geocodeResult);
            }
        });
        geocoderSearch.getFromLocationAsyn(query);
    }


    /**
     * Consignee name used when a rebuilt order has none.
     */
    String defalut_name = "快送用户";

    /**
     * Resets everything a kind can change, then applies the current type's settings; tab changes,
     * city changes and noOrderId all go through here.
     */
    private void changeData() {
        defaultView();

        typeData();

    }

    /**
     * Applies the current type: removes both zone circles and drops priceBean, so a pending coupon
     * reply is ignored. Each kind sets its URL, coupon type and order type and draws its zone.
     * Values from the previous kind are only reset by defaultView, which initRebulidOrder skips.
     */
    private void typeData() {
        if (todayCircle != null) todayCircle.remove();
        if (shunluCircle != null) shunluCircle.remove();
        priceBean = null;

        if (type == Http.type_send) {
            quan_type = Http.order_type_send;
            ll_moreend.setVisibility(View.VISIBLE);
        }
        if (type == Http.type_get) {
            sub_type = "1";
            ll_send.setVisibility(View.GONE);
            ll_get.setVisibility(View.VISIBLE);
            quan_type = Http.order_type_send;
            iv_center.setImageResource(R.mipmap.map_end);
            ll_moreend.setVisibility(View.GONE);
        }
        if (type == Http.type_jisu) {
            add_order_url = "Api&c=My&a=addOrder_jsd";
            quan_type = Http.order_type_send;
            ll_moreend.setVisibility(View.GONE);
            order_type = Http.order_type_jisu;
        }
        if (type == Http.type_shun) {
            is_wayorder = "1";
            add_order_url = "Api&c=My&a=addOrder_way";
            quan_type = Http.order_type_shun;
            order_type = Http.order_type_shun;
            ll_moreend.setVisibility(View.VISIBLE);
            ShunLu();
        }
        if (type == Http.type_today) {
            sub_type = "2";
            add_order_url = "Api&c=My&a=addOrder_today";
            quan_type = Http.order_type_today;
            order_type = Http.order_type_today;
            ll_moreend.setVisibility(View.GONE);
            Today();
        }
    }

    /**
     * Restores the send-kind defaults and clears coupon, totals and the price panel, so a kind
     * switch cannot carry over the previous price.
     */
    private void defaultView() {
        sub_type = "0";
        is_wayorder = "0";
        order_type = Http.order_type_send;
        user_coupon_id = "";
        coupon_price = 0;
        last_price = 0;
        tv_cut.setText("");
        tv_totalprice.setText("");
        add_order_url = "Api&c=My&a=addOrder";
        ll_send.setVisibility(View.VISIBLE);
        ll_get.setVisibility(View.GONE);
        ll_end.setVisibility(View.VISIBLE);
        ll_up.setVisibility(View.GONE);
        iv_center.setImageResource(R.mipmap.map_start);
    }

    /**
     * The single entry point for repricing: the get kind prices the get group, all other kinds the
     * send group.
     */
    private void get_price() {
        Log.e(TAG, "get_price进来了");
        if (type == Http.type_get) {
            getPriceCalc_get();
        } else {
            getPriceCalc();
        }
    }

    private void ShunLu() {
        // ShunLu_gps is "lng,lat" and is used as-is, without the BDToGD conversion applied to
        // addresses.
        if (type == Http.type_shun && !TextUtils.isEmpty(ShunLu_gps)) {
            Log.e(TAG, "ShunLu有没有进来");
            double lat = Double.valueOf(ShunLu_gps.split(",")[1]);
            double lng = Double.valueOf(ShunLu_gps.split(",")[0]);
            LatLng latLon = new LatLng(lat, lng);

            shunluCircle = aMap.addCircle(new CircleOptions()
                    .center(latLon)
                    .radius(ShunLu_radius)
                    .fillColor(FILL_COLOR3)
                    .strokeWidth(5));
        }
    }

    private void Today() {
        // Draws the today zone from Today_gps, also "lng,lat" used as-is, with Today_radius.
        if (type == Http.type_today && !TextUtils.isEmpty(Today_gps)) {
            Log.e(TAG, "Today有没有进来");
            double lat = Double.valueOf(Today_gps.split(",")[1]);
            double lng = Double.valueOf(Today_gps.split(",")[0]);

            LatLng latLon = new LatLng(lat, lng);
            todayCircle = aMap.addCircle(new CircleOptions()
                    .center(latLon)
                    .radius(Today_radius)
                    .fillColor(FILL_COLOR2)
                    .strokeWidth(5));
        }
    }

    //计算价格
    private void getPriceCalc() {
        // Checks the send group, builds the request and asks the server for a quote; success
        // continues to getCoupon. A missing start shows an error, a missing destination returns
        // silently, and equal start and end are refused.
        HashMap<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(start_location)) {
            XToast.error(mActivity, "请选择起点").show();
            return;
        }
        // Picture orders need no destination, so only the start is checked and end_location may be
        // sent empty.
        if (type != Http.type_pic) {
            if (TextUtils.isEmpty(end_location)) {
                return;
            }
            if (start_location.equals(end_location)) {
                XToast.error(mActivity, "起点和终点不能相同").show();
                return;
            }
        }
        map.put("start_location", start_location);
        map.put("end_location", end_location);
        if (type == Http.type_send || type == Http.type_shun) {
            // With several destinations the start is repeated once per entry: start S with ends
            // E1, E2, E3 gives "S|S|S" and "E1|E2|E3" after the trailing "|" is cut.
            if (morelist.size() > 1) {
                start_more_gps = "";
                end_more_gps = "";

                for (MyAddressBean bean : morelist) {
                    start_more_gps += start_location + "|";
                    end_more_gps += bean.getEnd_location() + "|";
                }
                end_addrs = JsonUtil.objToString(morelist);
                //去掉最后一个字符
                start_more_gps = start_more_gps.substring(0, start_more_gps.length() - 1);
                end_more_gps = end_more_gps.substring(0, end_more_gps.length() - 1);
                map.put("start_location", start_more_gps);
                map.put("end_location", end_more_gps);


            }
        }

        // Must run before the puts below, because it also refreshes pickup_time from the view.
        weight();
        map.put("weight", "" + weight);
        map.put("transport", "" + transport);
        map.put("need_car", "" + transport);
        map.put("start_city", "" + start_city);
        map.put("end_city", "" + end_city);

        map.put("start_address", "" + start_addr);
        map.put("district_name", "" + district_name);
        map.put("township", "" + township);
        map.put("is_wayorder", is_wayorder);
        map.put("sub_type", "" + sub_type);
        map.put("type", "" + type);
        map.put("pickup_time", pickup_time);
        map.put("order_type", order_type);

        // The loading dialog is handed to Post along with the request.
        pop.show("计算价格");
        WebUtil.getInstance().Post(pop, "Api&c=OrderPrice&a=getPriceCalc", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                priceBean = JsonUtil.dataToClass(data, PriceBean.class);
                if (priceBean != null) {
                    price_id = priceBean.getPrice_id();
                    getCoupon();
                } else {
                    XToast.error(mContext, "OrderPrice为空").show();
                }
            }

            @Override
            public void onFail(String error_desc, String errorcode) {
                // For the today kind, error code "-1" gets a specific message; on any failure map
                // dragging is turned back on so the user can move the start elsewhere.
                if (type == Http.type_today && errorcode.equals("-1")) {
                    XToast.error(mActivity, "该位置无法下达当日达订单").show();
                }
                error_desc.equals("该位置不在围栏中");
                MapYesMove();
            }
        });

    }


    //计算价格
    private void getPriceCalc_get() {
        // The get-kind version of getPriceCalc: missing locations return silently, and equal
        // points or different start and end cities are refused before the request. Township is not
        // sent here.
        HashMap<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(get_start_location)) {
            return;
        }
        if (TextUtils.isEmpty(get_end_location)) {
            return;
        } else if (get_start_location.equals(get_end_location)) {
            XToast.error(mActivity, "起点和终点不能相同").show();
            return;
        } else if (!get_start_city.equals(get_end_city)) {
            XToast.error(mActivity, "不能跨城市下单").show();
            return;
        }
        map.put("start_location", get_start_location);
        map.put("end_location", get_end_location);
        weight();

        map.put("weight", "" + weight);
        map.put("transport", "" + transport);
        map.put("need_car", "" + transport);

        map.put("start_city", "" + get_start_city);
        map.put("end_city", "" + get_end_city);
        map.put("start_address", "" + get_start_addr);
        map.put("district_name", "" + district_name);
        map.put("is_wayorder", is_wayorder);
        map.put("sub_type", "" + sub_type);
        map.put("type", "" + type);
        map.put("pickup_time", pickup_time);
        map.put("order_type", order_type);

        pop.show("计算价格");
        WebUtil.getInstance().Post(pop, "Api&c=OrderPrice&a=getPriceCalc", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                priceBean = JsonUtil.dataToClass(data, PriceBean.class);
                if (priceBean != null) {
                    price_id = priceBean.getPrice_id();
                    getCoupon();
                }

            }

            @Override
            public void onFail(String error_desc, String errorcode) {
                MapYesMove();
            }
        });

    }

    /**
     * Normalises the goods weight and pickup time before they are sent: "5kg(及以下)" becomes "5",
     * and the mutation makes repeat calls harmless. The pickup time comes from the view text, "立即"
     * becoming empty and any other text epoch seconds.
     */
    private void weight() {
        if (!TextUtils.isEmpty(weight)) {
            if (weight.contains("kg")) {
                weight = weight.replace("kg", "");
            }
            if (weight.contains("(及以下)")) {
                weight = weight.replace("(及以下)", "");
            }
        }
        pickup_time = tv_pickup_time.getText().toString();
        if (pickup_time.equals("立即")) {
            pickup_time = "";
        } else {
            // getdaytime gives milliseconds, divided by 1000 into seconds and kept as text.
            pickup_time = DateUtils.getdaytime(pickup_time) / 1000 + "";
            long currentTime = System.currentTimeMillis() / 1000;
            Log.e(TAG, currentTime + "pickup_time=" + DateUtils.TimeToData(pickup_time));
        }
    }

    //优惠券
    CouponBean couponBean;

    private void getCoupon() {
        // With an empty quoted price nothing happens: the coupon is not reset and priceData is not
        // reached, so the totals stay as they were.
        if (TextUtils.isEmpty(priceBean.getPrice())) return;
        // A coupon chosen for the old price is dropped; the answer may bring one for the new price.
        user_coupon_id = "";
        coupon_price = 0;
        tv_cut.setText("");
        HashMap<String, String> map = new HashMap<>();
        // Asks for the best coupon for this coupon type and quoted price, without a loading
        // dialog.
        map.put("type", quan_type);
        map.put("price", priceBean.getPrice());

        WebUtil.getInstance().Post(null, "Api&c=Coupon&a=getCoupon", map, new WebUtil.MyCallback() {
            // An answer that comes after a change of kind or city (typeData drops the price) is
            // left alone.
            @Override
            public void onSuccess(String data) {
                if (priceBean == null) return;
                couponBean = JsonUtil.dataToClass(data, CouponBean.class);
                setCouponBeanPrice();
            }

            @Override
            public void onFail(String error_desc, String errorcode) {
                if (priceBean == null) return;
                priceData();
            }
        });
    }

    /**
     * Turns the chosen coupon into coupon_price and then shows the totals. A coupon with a
     * discount saves a share of the price, capped at its cut; one without a discount saves its
     * cut. With no coupon, the cut label says so unless Http.isDLM().
     */
    private void setCouponBeanPrice() {
        if (couponBean != null) {
            user_coupon_id = couponBean.getUser_coupon_id();
            if (!TextUtils.isEmpty(couponBean.getDiscount())) {
                //打折的
                float p = 1 - Float.valueOf(couponBean.getDiscount());
                // Example: discount "0.8", price "20", cut "5" gives p about 0.2 and t about 4, so
                // the saving is 4; at price "50", t is 10 and the cap gives 5.
                float t = Float.valueOf(priceBean.getPrice()) * p;
                // The saving is capped at the coupon's cut.
                if (t > Float.valueOf(couponBean.getCut())) {
                    coupon_price = Float.valueOf(couponBean.getCut());//最多优惠价格
                } else {
                    coupon_price = t;
                }
                // The result goes through MatchUtil.getTwoPrice and is parsed back, so
                // coupon_price keeps the two-place form.
                coupon_price = Float.valueOf(MatchUtil.getTwoPrice(coupon_price));
            } else {
                coupon_price = Float.valueOf(couponBean.getCut());
            }
        } else {
            if (Http.isDLM()){
                tv_cut.setText("");
            }else{
                tv_cut.setText("无可用优惠券");
            }
        }

        priceData();
    }

    /**
     * Shows the price panel and the server price, applies any coupon, redraws the map for the
     * current addresses and finally offers the surcharge dialog.
     */
    private void priceData() {
        ll_up.setVisibility(View.VISIBLE);

        // Swaps the tab row for the back arrow once a price is shown.
        map_back();

        price = "" + priceBean.getPrice();
        errands_price = "" + priceBean.getPrice();
        tv_totalprice.setText("" + errands_price);
        ll_leftprice.setVisibility(View.VISIBLE);
        //判断是否可以线下支付
        if (Http.isDLM() && SharedUtil.getString("enterprise_state").equals("1")) {
            ll_payoffline.setVisibility(View.VISIBLE);
            cb_payoffline.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        pay_type = "1";
                    } else {
                        pay_type = "0";
                    }
                }
            });
        }
        //价格
        if (!TextUtils.isEmpty(user_coupon_id)) {
            // Example: price 20 with coupon 4 gives last_price 16; a coupon of 25 would go
            // negative, so last_price is set to 0.
            float r = Float.valueOf(price) - coupon_price;
            if (r <= 0) {
                last_price = 0;
            } else {
                last_price = Float.valueOf(price) - coupon_price;
            }
            tv_cut.setText("(券已抵" + coupon_price + ")");
            tv_totalprice.setText("" + MatchUtil.getTwoPrice(last_price));
        }

        // Picture orders draw nothing; all other kinds clear the map first, which also removes the
        // zone circles and location marker.
        if (type != Http.type_pic) {
            aMap.clear();
            if (type == Http.type_get) {
                searchRouteResult();
            } else {
                if (type == Http.type_send || type == Http.type_shun) {
                    // Several destinations get one marker each and no route; a single destination
                    // gets a planned route instead.
                    if (morelist.size() > 1) {
                        //多点
                        for (MyAddressBean bean : morelist) {
                            addMoreEndMarker(bean.getEnd_location());
                        }
                    }
                }
                if (morelist.size() <= 1) searchRouteResult();
            }
        }

        priceDialog();
    }

    //发件人
    private void sendStart() {

        // Shows the send start with its district in front, in the form district-address.
        tv_start_addr.setText(district_name + "-" + start_addr);
        tv_sender_name.setText("" + sender_name);
        tv_send_start_phones.setText("" + send_start_phones);
    }

    //收件人
    private void sendEnd() {

        tv_end_addr.setText("" + end_addr);
        tv_consignee_name.setText("" + consignee_name);
        tv_send_finish_key_phones.setText("" + send_finish_key_phones);
    }

    private void getStart() {

        // Same display for the get kind's start, also prefixed with the shared district_name.
        tv_get_start_addr.setText(district_name + "-" + get_start_addr);
        tv_get_sender_name.setText("" + get_sender_name);
        tv_get_send_start_phones.setText("" + get_send_start_phones);
    }

    private void getEnd() {

        tv_get_end_addr.setText("" + get_end_addr);
        tv_get_consignee_name.setText("" + get_consignee_name);
        tv_get_send_finish_key_phones.setText("" + get_send_finish_key_phones);
    }


    /**
     * One handler for every bound view. Request codes: 1–4 saved addresses, 5–8 the map picker,
     * each for send start, send end, get start and get end; 9 destinations, 10 goods, 11 remark,
     * 13 city, 14 runner fee, 90 coupon, and 20 and 21 handed to PhotoUtil for camera and album.
     */
    @OnClick({R2.id.iv_back, R2.id.iv_back3, R2.id.tv_pay, R2.id.tv_title, R2.id.ll_start_address, R2.id.ll_end_address, R2.id.ll_get_start_address, R2.id.ll_get_end_address, R2.id.tv_start_defalut, R2.id.tv_end_defalut, R2.id.tv_get_start_defalut, R2.id.tv_get_end_defalut,
            R2.id.ll_moreend, R2.id.ll_leftprice, R2.id.ll_xieyi,
            R2.id.ll_goodsinfo, R2.id.ll_qutime, R2.id.ll_remark, R2.id.tv_title02, R2.id.iv_pic, R2.id.ll_paotuifei, R2.id.tv_cut,
            R2.id.tv_sanlunche, R2.id.tv_zmiaobao, R2.id.tv_xmiaobao, R2.id.tv_xhuoche, R2.id.tv_zhuoche, R2.id.ll_left, R2.id.ll_right, R2.id.tv_select_ok})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            ActivityUtil.FinishAct(mActivity);
        } else if (view.getId() == R.id.iv_back3) {
            // The shop build finishes at once; others ask through back() whether to save the
            // addresses first.
            if (ActivityUtil.getAppLastName().equals("ipaotuishopnew")) {
                ActivityUtil.FinishAct(mActivity);
            } else back();
        } else if (view.getId() == R.id.ll_paotuifei) {
            intent = new Intent(mActivity, SubTransRunnerAc.class);
            startActivityForResult(intent, 14);
        } else if (view.getId() == R.id.tv_cut) {
            intent = new Intent(mActivity, SelectCouponAc.class);
            intent.putExtra(Http.quan_type, quan_type);
            // The coupon list is filtered by the current quoted price.
            intent.putExtra("price", priceBean.getPrice());
            startActivityForResult(intent, 90);
        } else if (view.getId() == R.id.tv_title02) {
            if (ActivityUtil.getAppLastName().equals("ipaotuishopnew")) {
                // For the shop build this toggles between picture ordering (no destination,
                // attachment shown, picture URL) and address ordering; order_type becomes the
                // type's number as text.
                if (type == Http.type_send) {
                    type = Http.type_pic;
                    tv_title02.setText("地址下单");
                    order_type = type + "";
                    ll_moreend.setVisibility(View.GONE);
                    ll_end.setVisibility(View.GONE);
                    ll_fujian.setVisibility(View.VISIBLE);
                    add_order_url = "Api&c=My&a=addOrder_img";
                } else {
                    type = Http.type_send;
                    tv_title02.setText(Http.title_pic);
                    order_type = type + "";
                    ll_moreend.setVisibility(View.VISIBLE);
                    ll_end.setVisibility(View.VISIBLE);
                    ll_fujian.setVisibility(View.GONE);
                    add_order_url = "Api&c=My&a=addOrder";
                }
            } else {
                // For the today kind the fixed price is shown in a toast instead of opening the
                // fee rules.
                if (type == Http.type_today) {
                    XToast.error(mActivity, "当日达价格 " + Http.Today_price + " 元").show();
                    return;
                }
                intent = new Intent(mActivity, JiFeiGuiZeAc.class);
                intent.putExtra("type", type);
                intent.putExtra("title", title);
                startActivity(intent);
            }
        } else if (view.getId() == R.id.tv_start_defalut) {
            intent = new Intent(mActivity, SelectAddressAc.class);
            startActivityForResult(intent, 1);
        } else if (view.getId() == R.id.tv_end_defalut) {
            intent = new Intent(mActivity, SelectAddressAc.class);
            startActivityForResult(intent, 2);
        } else if (view.getId() == R.id.tv_get_start_defalut) {
            intent = new Intent(mActivity, SelectAddressAc.class);
            startActivityForResult(intent, 3);
        } else if (view.getId() == R.id.tv_get_end_defalut) {
            intent = new Intent(mActivity, SelectAddressAc.class);
            startActivityForResult(intent, 4);
        } else if (view.getId() == R.id.ll_start_address) {
            intent = new Intent(mActivity, MapSelectAddressAc.class);
            // inten fills the intent field just assigned, so the assignment must come first.
            inten(start_addr, start_addr_detail, start_detail, start_location, sender_name, send_start_phones, start_city);
            startActivityForResult(intent, 5);
        } else if (view.getId() == R.id.ll_end_address) {
            intent = new Intent(mActivity, MapSelectAddressAc.class);
            inten(end_addr, end_addr_detail, end_detail, end_location, consignee_name, send_finish_key_phones, end_city);
            startActivityForResult(intent, 6);
        } else if (view.getId() == R.id.ll_get_start_address) {
            intent = new Intent(mActivity, MapSelectAddressAc.class);
            inten(get_start_addr, get_start_addr_detail, get_start_detail, get_start_location, get_sender_name, get_send_start_phones, get_start_city);
            startActivityForResult(intent, 7);
        } else if (view.getId() == R.id.ll_get_end_address) {
            intent = new Intent(mActivity, MapSelectAddressAc.class);
            inten(get_end_addr, get_end_addr_detail, get_end_detail, get_end_location, get_consignee_name, get_send_finish_key_phones, get_end_city);
            startActivityForResult(intent, 8);
        } else if (view.getId() == R.id.ll_moreend) {
            intent = new Intent(mActivity, SelectMoreAddressAc.class);
            // The current destinations are passed so the list screen starts from them.
            intent.putParcelableArrayListExtra("morelist", morelist);
            startActivityForResult(intent, 9);
        } else if (view.getId() == R.id.ll_goodsinfo) {
            intent = new Intent(mActivity, GoodsInfoAc.class);
            intent.putExtra("type", type);
            intent.putExtra("weight", weight);
            intent.putExtra("good_info", good_info);
            intent.putExtra("transport", transport);
            intent.putExtra("transport_name", transport_name);
            startActivityForResult(intent, 10);
        } else if (view.getId() == R.id.ll_qutime) {
            selectTime();
        } else if (view.getId() == R.id.ll_remark) {
            intent = new Intent(mActivity, EditAc.class);
            intent.putExtra("edit", "" + tv_remark.getText().toString());
            startActivityForResult(intent, 11);
        } else if (view.getId() == R.id.ll_xieyi) {
            intent = new Intent(mActivity, WebAc.class);
            intent.putExtra("title", "代送服务协议");
            intent.putExtra("url", "https://www.errand.example/index.php?m=Wap&c=Index&a=rules_buy");
            startActivity(intent);
        } else if (view.getId() == R.id.tv_title) {
            // Set before the city list opens so that the next geoSearch reloads the new city's
            // settings.
            changeCity = true;
            intent = new Intent(mActivity, CityListAc.class);
            intent.putExtra("type", 1);
            startActivityForResult(intent, 13);
        } else if (view.getId() == R.id.ll_leftprice) {
            if (priceBean == null) return;
            // Strips the weight suffixes before they go to the breakdown screen.
            weight();
            intent = new Intent(mActivity, JiFeiGuiZeMoreAc.class);
            intent.putExtra("bean", priceBean);
            intent.putExtra("title", title);
            intent.putExtra("coupon_price", coupon_price);
            intent.putExtra("weight", weight);
            intent.putExtra("transport", transport);
            intent.putExtra("goods_price", "0");
            startActivity(intent);
        } else if (view.getId() == R.id.iv_pic) {
            PhotoUtil.SelectCamera(mActivity, 1, 20, 21);
        } else if (view.getId() == R.id.tv_pay) {
            toPay();

        } else if (view.getId() == R.id.tv_sanlunche) {
            car_pos = 0;
            TxtListSelect(car_pos);
        } else if (view.getId() == R.id.tv_xmiaobao) {
            car_pos = 1;
            TxtListSelect(car_pos);
        } else if (view.getId() == R.id.tv_zmiaobao) {
            car_pos = 2;
            TxtListSelect(car_pos);
        } else if (view.getId() == R.id.tv_xhuoche) {
            car_pos = 3;
            TxtListSelect(car_pos);
        } else if (view.getId() == R.id.tv_zhuoche) {
            car_pos = 4;
            TxtListSelect(car_pos);
        } else if (view.getId() == R.id.ll_left) {
            // Wraps around: with five pictures, left from 0 goes to 4 and right from 4 goes to 0.
            car_pos--;
            if (car_pos < 0) {
                car_pos = DescUtil.car_pics.length - 1;
            }
            TxtListSelect(car_pos);
        } else if (view.getId() == R.id.ll_right) {
            car_pos++;
            if (car_pos > DescUtil.car_pics.length - 1) {
                car_pos = 0;
            }
            TxtListSelect(car_pos);
        } else if (view.getId() == R.id.tv_select_ok) {
            intent = new Intent(mContext, LahuoBanJiaAc.class);
            intent.putExtra("car_name", car_name);
            startActivity(intent);
        }
    }

    /**
     * Checks that a price exists, then submits by kind: today orders also need the today kind open
     * and no enterprise account, and picture orders upload the image first.
     */
    private void toPay() {
        if (TextUtils.isEmpty(errands_price)) {
            XToast.error(mActivity, "跑腿费不能为空").show();
            return;
        }

        if (type == Http.type_shun) {
            addOrder();
        } else if (type == Http.type_today) {
            if (!open) {
                XToast.error(mActivity, "当前城市还没有开通" + Http.title_today).show();
                return;
            } else if (!TextUtils.isEmpty(SharedUtil.getString("enterprise_user_id"))) {
                XToast.error(mActivity, "企业子账号无法下" + Http.title_today + "订单").show();
                return;
            }

            addOrder();
        } else if (type == Http.type_pic) {
            UploadResult();
        } else {
            addOrder();
        }
    }

    /**
     * Collects the image to upload; a picture order without one is refused. With an image,
     * PhotoUtil uploads it and handler message 1 triggers addOrder; without one the order goes
     * straight out.
     */
    private void UploadResult() {
        imgPathList = new ArrayList<>();
        imgIDList = new ArrayList<>();
        if (type == Http.type_pic && TextUtils.isEmpty(imgpath1)) {
            XToast.error(mContext, "图片不能为空").show();
            return;
        } else {
            if (!TextUtils.isEmpty(imgpath1)) imgPathList.add(imgpath1);
        }
        if (imgPathList.size() > 0) {
            new PhotoUtil(mActivity, handler, 1, imgPathList, handler_upload, null).UploadImg();
        } else {
            addOrder();
        }
    }

    private static final int handler_upload = 8;


    /**
     * Loads the intent field with an address group plus the shared position, city and district
     * context for MapSelectAddressAc, which returns them under the same names in requests 5–8.
     */
    private void inten(String addr, String addr_detail, String detail, String location, String name, String phone, String city_id) {
        Log.e(TAG, "location=" + location + "--city_id=" + city_id);
        //MapSelectAddressAc
        intent.putExtra("addr", addr);
        intent.putExtra("addr_detail", addr_detail);
        intent.putExtra("detail", detail);
        intent.putExtra("location", location);

        intent.putExtra("name", name);
        intent.putExtra("phone", phone);

        intent.putExtra("city_id", city_id);
        intent.putExtra("my_city", my_city);
        intent.putExtra("lat", mylat);
        intent.putExtra("lng", mylng);

        intent.putExtra("district_name", district_name);
        intent.putExtra("township", township);

        intent.putExtra("from_no_man", "yes");
    }

    /**
     * Only RESULT_OK results are handled, each by its request code; super is called in every case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // A saved address for the send start: fields are filled at once, and
                    // geoSearchSelect adds city, township and district before repricing.
                    myAddressBean = data.getParcelableExtra("bean");
                    start_addr = myAddressBean.getAddr();
                    start_addr_detail = myAddressBean.getAddr_detail();
                    start_detail = myAddressBean.getDetail();
                    sender_name = myAddressBean.getReceiver();
                    send_start_phones = myAddressBean.getPhone();
                    district_id = myAddressBean.getDistrict_id();
                    start_location = myAddressBean.getLongitude() + "," + myAddressBean.getLatitude();
                    geoSearchSelect(start_location, "send_start");
                    break;
                case 2:
                    myAddressBean = data.getParcelableExtra("bean");
                    end_addr = myAddressBean.getAddr();
                    end_addr_detail = myAddressBean.getAddr_detail();
                    end_detail = myAddressBean.getDetail();
                    consignee_name = myAddressBean.getReceiver();
                    send_finish_key_phones = myAddressBean.getPhone();
                    end_location = myAddressBean.getLongitude() + "," + myAddressBean.getLatitude();
                    // A saved address for the send end takes its city id from the bean with no
                    // geocode, and a one-entry morelist replaces any earlier destinations.
                    end_city = myAddressBean.getCity_id();

                    //添加到多地址
                    myAddressBean.setName(consignee_name);
                    myAddressBean.setEnd_city(end_city);
                    myAddressBean.setEnd_location(end_location);

                    if (!TextUtils.isEmpty(end_detail)) {
                        myAddressBean.setDetail(end_detail);
                    } else {
                        myAddressBean.setDetail("");
                    }
                    // The literal text "null" is treated like an empty detail.
                    if (!TextUtils.isEmpty(end_addr_detail) && !end_addr_detail.equals("null")) {
                        myAddressBean.setAddr_detail(end_addr_detail);
                    } else {
                        myAddressBean.setAddr_detail("");
                    }
                    morelist = new ArrayList<>();
                    morelist.add(myAddressBean);
                    MapNoChangeListener();
                    sendEnd();
                    get_price();
                    break;
                case 3:
                    // A saved address for the get start; geoSearchSelect fills its city for the
                    // same-city check in getPriceCalc_get.
                    myAddressBean = data.getParcelableExtra("bean");
                    get_start_addr = myAddressBean.getAddr();
                    get_start_addr_detail = myAddressBean.getAddr_detail();
                    get_start_detail = myAddressBean.getDetail();
                    get_sender_name = myAddressBean.getReceiver();
                    get_send_start_phones = myAddressBean.getPhone();
                    get_start_location = myAddressBean.getLongitude() + "," + myAddressBean.getLatitude();
                    geoSearchSelect(get_start_location, "get_start");
                    break;
                case 4:
                    myAddressBean = data.getParcelableExtra("bean");
                    // A saved address for the get end already carries its city id, so it is shown
                    // and priced at once.
                    get_end_addr = myAddressBean.getAddr();
                    get_end_addr_detail = myAddressBean.getAddr_detail();
                    get_end_detail = myAddressBean.getDetail();
                    get_consignee_name = myAddressBean.getReceiver();
                    get_send_finish_key_phones = myAddressBean.getPhone();
                    get_end_location = myAddressBean.getLongitude() + "," + myAddressBean.getLatitude();
                    get_end_city = myAddressBean.getCity_id();
                    MapNoChangeListener();
                    getEnd();
                    get_price();
                    break;
                case 5:
                    // The map picker returns every field, district and township included, so no
                    // geocode is needed.
                    start_addr = data.getStringExtra("addr");
                    start_addr_detail = data.getStringExtra("addr_detail");
                    start_detail = data.getStringExtra("detail");
                    sender_name = data.getStringExtra("name");
                    send_start_phones = data.getStringExtra("phone");
                    start_location = data.getStringExtra("location");
                    start_city = data.getStringExtra("city_id");
                    township = data.getStringExtra("township");
                    district_name = data.getStringExtra("district_name");
                    district_id = data.getStringExtra("district_id");
                    MapNoChangeListener();
                    sendStart();
                    get_price();
                    break;
                case 6:
                    end_addr = data.getStringExtra("addr");
                    end_addr_detail = data.getStringExtra("addr_detail");
                    end_detail = data.getStringExtra("detail");
                    consignee_name = data.getStringExtra("name");
                    send_finish_key_phones = data.getStringExtra("phone");
                    end_location = data.getStringExtra("location");
                    end_city = data.getStringExtra("city_id");
                    MapNoChangeListener();
                    sendEnd();

                    //添加到多地址
                    myAddressBean = new MyAddressBean();
                    myAddressBean.setCity_id(end_city);
                    myAddressBean.setAddr("" + end_addr);
                    if (!TextUtils.isEmpty(end_detail)) {
                        myAddressBean.setDetail(end_detail);
                    } else {
                        myAddressBean.setDetail("");
                    }
                    if (!TextUtils.isEmpty(end_addr_detail) && !end_addr_detail.equals("null")) {
                        myAddressBean.setAddr_detail(end_addr_detail);
                    } else {
                        myAddressBean.setAddr_detail("");
                    }
                    myAddressBean.setName(consignee_name);
                    myAddressBean.setPhone(send_finish_key_phones);
                    myAddressBean.setEnd_location(end_location);
                    myAddressBean.setEnd_city(end_city);
                    // The one-entry list replaces any earlier destinations before the price is
                    // asked for.
                    morelist = new ArrayList<>();
                    morelist.add(myAddressBean);
                    get_price();

                    break;
                case 7:
                    get_start_addr = data.getStringExtra("addr");
                    get_start_addr_detail = data.getStringExtra("addr_detail");
                    get_start_detail = data.getStringExtra("detail");
                    get_sender_name = data.getStringExtra("name");
                    get_send_start_phones = data.getStringExtra("phone");
                    get_start_location = data.getStringExtra("location");
                    get_start_city = data.getStringExtra("city_id");

                    township = data.getStringExtra("township");
                    district_name = data.getStringExtra("district_name");
                    district_id = data.getStringExtra("district_id");
                    MapNoChangeListener();
                    getStart();
                    get_price();
                    break;
                case 8:
                    get_end_addr = data.getStringExtra("addr");
                    get_end_addr_detail = data.getStringExtra("addr_detail");
                    get_end_detail = data.getStringExtra("detail");
                    get_consignee_name = data.getStringExtra("name");
                    get_send_finish_key_phones = data.getStringExtra("phone");
                    get_end_location = data.getStringExtra("location");
                    get_end_city = data.getStringExtra("city_id");
                    MapNoChangeListener();
                    getEnd();
                    get_price();
                    break;
                case 9:
                    // The list screen returns the full destination list; the first entry becomes
                    // the displayed destination.
                    start_more_gps = "";
                    end_more_gps = "";
                    morelist = data.getParcelableArrayListExtra("morelist");
                    // An empty list clears every destination field and hides the price panel, and
                    // no price is requested.
                    if (morelist.size() == 0) {
                        end_addrs = "";
                        end_addr = "";
                        end_addr_detail = "";
                        end_detail = "";
                        end_location = "";
                        end_city = "";
                        consignee_name = "";
                        send_finish_key_phones = "";
                        sendEnd();
                        ll_up.setVisibility(View.GONE);
                    } else {
                        end_city = morelist.get(0).getEnd_city();
                        end_location = morelist.get(0).getEnd_location();

                        end_addr = morelist.get(0).getAddr();
                        if (TextUtils.isEmpty(end_addr)) end_addr = "";
                        end_addr_detail = morelist.get(0).getAddr_detail();
                        if (TextUtils.isEmpty(end_addr_detail)) end_addr_detail = "";
                        end_detail = morelist.get(0).getDetail();
                        if (TextUtils.isEmpty(end_detail)) end_detail = "";

                        consignee_name = morelist.get(0).getName();
                        send_finish_key_phones = morelist.get(0).getPhone();
                        sendEnd();

                        if (morelist.size() > 1) {
                            // Two or more entries show the count; a single one shows the plain
                            // multi-address label.
                            tv_moreend.setText("已选择" + morelist.size() + "个地址");
                        } else {
                            tv_moreend.setText("多地址");
                        }
                        get_price();
                    }

                    MapNoChangeListener();
                    break;
                case 10:
                    // Goods, weight and vehicle come back together; the weight may keep its "kg"
                    // suffix until weight() strips it.
                    good_info = "";
                    weight = "";
                    transport = 0;
                    good_info = data.getStringExtra("good_info");
                    weight = data.getStringExtra("weight");
                    transport_name = data.getStringExtra("transport_name");
                    transport = data.getIntExtra("transport", 0);
                    tv_weight.setText("" + weight);
                    tv_goodsinfo.setText("" + good_info);
                    tv_transport.setText("" + transport_name);
                    get_price();
                    MapNoChangeListener();
                    break;
                case 11:
                    // The edited remark is only shown; addOrder reads it from tv_remark.
                    Bundle b_edittext = data.getExtras();
                    String getedittext = b_edittext.getString("edit");
                    tv_remark.setText(getedittext);
                    break;
                case 12:
                    // Here price is the field with the server price; the local of the same name
                    // below holds the formatted total, e.g. price "18.5" with coupon 3 gives
                    // "15.50".
                    coupon_price = Float.valueOf(data.getStringExtra("coupon_price"));
                    user_coupon_id = data.getStringExtra("user_coupon_id");
                    tv_cut.setText("(券已抵" + coupon_price + ")");
                    float r = Float.valueOf(price) - coupon_price;
                    if (r <= 0) {
                        last_price = 0;
                    } else {
                        last_price = Float.valueOf(price) - coupon_price;
                    }
                    String price = String.format("%.2f", last_price);
                    tv_totalprice.setText("" + price);
                    break;
                case 13://选城市
                    // A new city wipes all addresses and searches the city by name to move the map
                    // there.
                    my_city = data.getStringExtra("city_name");
                    tv_title.setText(my_city);
                    SharedUtil.putString("change_city", my_city);
                    clearNowData();
                    doSearchQueryByKey();
                    break;
                case 14:
                    //跑腿费
                    receive_specify = data.getExtras().getString("receive_specify");
                    receive_specifyName = data.getExtras().getString("receive_specifyName");
                    if (!TextUtils.isEmpty(receive_specifyName)) {
                        tv_paotuinear.setText(receive_specifyName);
                    }

                    break;
                case 20://拍照
                    MapNoChangeListener();
                    // The camera result's path is read from the "photopicker_imgpath" key; a
                    // non-empty path reprices.
                    imgpath1 = SharedUtil.getString("photopicker_imgpath");
                    Glide.with(mActivity).load(imgpath1).centerCrop().into(iv_pic);
                    if (!TextUtils.isEmpty(imgpath1)) {
                        get_price();
                    }
                    break;
                case 21://相册
                    MapNoChangeListener();
                    // The album result's path comes from PhotoUtil, which also loads it into
                    // iv_pic.
                    imgpath1 = PhotoUtil.getPicPtah(mActivity, data, iv_pic);
                    if (!TextUtils.isEmpty(imgpath1)) {
                        get_price();
                    }
                    break;
                case 90://使用优惠券
                    // A coupon picked by hand goes through the same calculation as the automatic
                    // one.
                    couponBean = data.getParcelableExtra("bean");
                    setCouponBeanPrice();
                    break;
                case 200:
                    // After payment the order detail opens and this screen closes.
                    intent = new Intent(mActivity, SendOrderDetailAc.class);
                    intent.putExtra("order_id", order_id);
                    startActivity(intent);
                    ActivityUtil.FinishAct(mActivity);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Swaps the tab row for the back arrow once a price is on screen.
     */
    private void map_back() {
        ll_tabtitle.setVisibility(View.GONE);
        iv_back3.setVisibility(View.VISIBLE);
    }


    /**
     * Shows a notice for the shun or today kind; either button stores the matching tip flag, and
     * OK also submits the order.
     */
    private void dialog_order(String con) {
        final MyDialog dialog = new MyDialog(mContext);
        dialog.show();
        dialog.setmContent(con + "。该对话框将不再提示");
        dialog.setcancelClick(new DoCancel() {
            @Override
            public void doCancel() {
                dialog.dismiss();
                if (type == Http.type_shun) {
                    SharedUtil.putString("title_shun_tip", "1");
                } else if (type == Http.type_today) {
                    SharedUtil.putString("title_today_tip", "1");
                }
            }
        });
        dialog.setokClick(new DoOk() {
            @Override
            public void doOk() {
                dialog.dismiss();
                if (type == Http.type_shun) {
                    SharedUtil.putString("title_shun_tip", "1");
                } else if (type == Http.type_today) {
                    SharedUtil.putString("title_today_tip", "1");
                }
                addOrder();
            }
        });
    }


    /**
     * Searches the POIs of the newly chosen city by its name, in that city only, first page of 20,
     * so the map can jump there.
     */
    protected void doSearchQueryByKey() {
        Log.e(TAG, "切换城市");
        pop.show("正在搜索");
        // 第一个参数表示Poi搜索关键字，第二个参数表示Poi搜索类型，第三个参数表示Poi搜索区域（空字符串代表全国）
        query = new PoiSearch.Query(my_city, "", my_city);
        // 设置每页最多返回多少条poiItem
        query.setPageSize(20);
        // 设置查第一页
        query.setPageNum(0);
        query.setCityLimit(true);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new MyPoiSearchListener());
        poiSearch.searchPOIAsyn();// 异步搜索
    }


    private class MyPoiSearchListener implements PoiSearch.OnPoiSearchListener {

        /**
         * POI信息查询回调方法
         */
        @Override
        public void onPoiSearched(PoiResult result, int rcode) {
            pop.dismiss();
            if (rcode == 1000) {
                if (result != null && result.getQuery() != null) {//是否是同一条
                    // Skips a result whose query is not the latest one sent, so an older search
                    // cannot move the map.
                    if (result.getQuery().equals(query)) {
                        List<PoiItem> poiItems = result.getPois(); // 取得第一页的poiitem数据，页数从数字0开始
                        if (poiItems != null && poiItems.size() > 0) {
                            double my_lat_s = poiItems.get(0).getLatLonPoint().getLatitude();
                            double my_lng_s = poiItems.get(0).getLatLonPoint().getLongitude();
                            LatLng latLng = new LatLng(my_lat_s, my_lng_s);

                            // Keeps the first POI's position and the whole list as JSON in
                            // SharedUtil.
                            SharedUtil.putString("change_lat", "" + my_lat_s);
                            SharedUtil.putString("change_lng", "" + my_lng_s);

                            SharedUtil.putString("PoiItem", JsonUtil.objToString(poiItems));
                            // Moving the camera here only changes the start if MapYesMove's
                            // listener is active, which then calls geoSearch with changeCity set.
                            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                        }
                    }
                }
            }

        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int rcode) {

        }

    }

    //获取城市的顺路、当日达配置
    private void getDiscountTodayPrice(String city_id, String district_name, String district_id) {
        // Skipped without a stored user id. The reply has "perc", an object under key "0" with the
        // shun zone and time limit, and under key "1" the today zone, price and times; today
        // counts as open only when that object has the today order type.
        if (TextUtils.isEmpty(SharedUtil.getString("userid"))) return;
        Log.e(TAG, "getDiscountTodayPrice--");
        HashMap<String, String> map = new HashMap<>();
        map.put("city_id", city_id);
        map.put("district_name", district_name);
        map.put("district_id", district_id);
        WebUtil.getInstance().Post(null, "Api&c=Common&a=getDiscountTodayPrice", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jo = JSONObject.parseObject(data);
                    perc = jo.getDouble("perc");
                    String IntCity = jo.getString("0");
                    if (!TextUtils.isEmpty(IntCity)) {
                        JSONObject ro = JSONObject.parseObject(IntCity);
                        if (ro.getString("order_type").equals(Http.order_type_shun)) {
                            ShunLu_gps = ro.getString("center_gps");
                            ShunLu_radius = ro.getIntValue("radius");

                            // Stored in Http for TabListener, which reads it as minutes when the
                            // shun tab is picked.
                            Http.limit_finish_time = ro.getString("limit_finish_time");
                        }
                    }

                    String ZhengHe = jo.getString("1");
                    if (!TextUtils.isEmpty(ZhengHe)) {
                        JSONObject zro = JSONObject.parseObject(ZhengHe);
                        if (zro.getString("order_type").equals(Http.order_type_today)) {
                            open = true;
                            Today_gps = zro.getString("center_gps");
                            Today_radius = Integer.valueOf(zro.getString("radius"));

                            String price = zro.getString("price");
                            DecimalFormat df = new DecimalFormat("0.0");
                            // The price is shown with one decimal: "15" becomes "15.0".
                            Today_price = df.format(Float.valueOf(price));
                            Http.separate_time=zro.getString("separate_time");
                            Http.today_need_finish_time=zro.getString("today_need_finish_time");
                            Http.tomorrow_need_finish_time=zro.getString("tomorrow_need_finish_time");

                        } else {
                            open = false;
                        }
                    } else {
                        open = false;
                    }
                    // Chained so that the jisu setting is known before the tabs are rebuilt.
                    getConfigByCity(city_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String error_desc, String errorcode) {

            }
        });


        Log.e(TAG, "getDiscountTodayPrice--");
    }

    /**
     * Reads whether the jisu kind is open in this city ("jsd_open" equal to 1), then rebuilds the
     * tabs with the new discount, today and jisu values.
     */
    private void getConfigByCity(String city_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("city_id", city_id);
        WebUtil.getInstance().Post(null, "Api&c=Common&a=getConfigByCity", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject ro = JSONObject.parseObject(data);
                    if (ro.getIntValue("jsd_open") == 1) {
                        is_jisuda = true;
                    } else {
                        is_jisuda = false;
                    }
                    tvList();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String error_desc, String errorcode) {

            }
        });
    }


    //region 下单接口

    private void priceDialog() {
        // Empty surcharges count as 0; if any of the weather, holiday or peak surcharges is
        // positive, the dialog is shown the first time only.
        Incprice = Float.valueOf(TextUtils.isEmpty(priceBean.getIncprice()) ? "0" : priceBean.getIncprice());//恶劣天气
        Springprice = Float.valueOf(TextUtils.isEmpty(priceBean.getSpringprice()) ? "0" : priceBean.getSpringprice());//节假日
        Pushprice = Float.valueOf(TextUtils.isEmpty(priceBean.getPushprice()) ? "0" : priceBean.getPushprice());//高峰价格
        if (Incprice > 0 || Springprice > 0 || Pushprice > 0) {
            if (!isShowPrice) {
                isShowPrice = true;
                MyDialogShow();
            }
        }
    }

    /**
     * Lists only the positive surcharges, each formatted through MatchUtil.getTwoPrice, in a
     * dialog closed by tv_close or by cancelling.
     */
    private void MyDialogShow() {
        final View view = getLayoutInflater().inflate(R.layout.dialog_price, null);
        myCustomDialog = new MyCustomDialog(mContext, view, 0.8f);
        myCustomDialog.setCancelable(true);
        myCustomDialog.show();

        TextView tv_close = view.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myCustomDialog.dismiss();
            }
        });

        LinearLayout ll_incprice = view.findViewById(R.id.ll_incprice);
        TextView tv_incprice = view.findViewById(R.id.tv_incprice);
        LinearLayout ll_springprice = view.findViewById(R.id.ll_springprice);
        TextView tv_springprice = view.findViewById(R.id.tv_springprice);
        LinearLayout ll_pushprice = view.findViewById(R.id.ll_pushprice);
        TextView tv_pushprice = view.findViewById(R.id.tv_pushprice);

        ll_incprice.setVisibility(View.GONE);
        if (Incprice > 0) {
            ll_incprice.setVisibility(View.VISIBLE);
            tv_incprice.setText("恶劣天气:" + MatchUtil.getTwoPrice(Incprice) + "元");
        }

        ll_springprice.setVisibility(View.GONE);
        if (Springprice > 0) {
            ll_springprice.setVisibility(View.VISIBLE);
            tv_springprice.setText("节假日:" + MatchUtil.getTwoPrice(Springprice) + "元");
        }

        ll_pushprice.setVisibility(View.GONE);
        if (Pushprice > 0) {
            ll_pushprice.setVisibility(View.VISIBLE);
            tv_pushprice.setText("高峰:" + MatchUtil.getTwoPrice(Pushprice) + "元");
        }
    }


    /**
     * Builds and sends the order. The get kind first copies its group over the send fields, the
     * address strings are joined in the "name[detail]~addr_detail" form that addrs() parses, and
     * success leads to payment or the order detail.
     */
    private void addOrder() {
        HashMap<String, String> map = new HashMap<>();
        if (type == Http.type_get) {
            sender_name = get_sender_name;
            send_start_phones = get_send_start_phones;

            start_city = get_start_city;
            start_location = get_start_location;
            start_addr = get_start_addr;
            start_addr_detail = get_start_addr_detail;
            start_detail = get_start_detail;


            consignee_name = get_consignee_name;
            send_finish_key_phones = get_send_finish_key_phones;
            end_city = get_end_city;
            end_location = get_end_location;
            end_addr = get_end_addr;
            end_addr_detail = get_end_addr_detail;
            end_detail = get_end_detail;
        }
        //start
        start_address = start_addr;
        // Example: "Station A", detail "Gate 2" and addr_detail "Room 301" give "Station A[Gate
        // 2]~Room 301"; empty parts are left out, along with their brackets or "~".
        if (!TextUtils.isEmpty(start_detail))
            start_address += "[" + start_detail + "]";
        if (!TextUtils.isEmpty(start_addr_detail))
            start_address += "~" + start_addr_detail;
        //end
        if (!TextUtils.isEmpty(end_addr)) {
            end_address = end_addr;
        }
        if (!TextUtils.isEmpty(end_detail))
            end_address += "[" + end_detail + "]";
        if (!TextUtils.isEmpty(end_addr_detail))
            end_address += "~" + end_addr_detail;


        //多地址
        if (type == Http.type_send || type == Http.type_shun) {
            // The full destination list is attached only in multi-destination mode.
            if (morelist.size() > 1) {
                map.put("end_addrs", end_addrs);
            }
        }

        map.put("sender_name", "" + sender_name);
        map.put("send_start_phones", "" + send_start_phones);

        map.put("start_address", "" + start_address);
        map.put("start_city", "" + start_city);
        map.put("start_location", "" + start_location);
        map.put("township", "" + township);
        map.put("district_name", "" + district_name);

        map.put("consignee_name", "" + consignee_name);
        map.put("send_finish_key_phones", "" + send_finish_key_phones);

        map.put("end_city", "" + end_city);
        map.put("end_address", "" + end_address);
        map.put("end_location", "" + end_location);
        map.put("price", "" + errands_price);
        map.put("content", tv_remark.getText().toString());
        map.put("advance_price", "" + advance_price);
        map.put("errands_price", "" + errands_price);

        map.put("good_info", "" + tv_goodsinfo.getText().toString());
        map.put("receive_specify", receive_specify);

        // Refreshes weight and pickup time just before they are put in the request.
        weight();
        map.put("pickup_time", "" + pickup_time);
        map.put("weight", "" + weight);
        map.put("transport", "" + transport);

        map.put("sub_type", "" + sub_type);
        map.put("incprice", priceBean.getIncprice());

        // For jisu orders, order_type carries sub_type rather than the kind's own order type.
        if (type == Http.type_jisu) {
            map.put("order_type", sub_type);
        }
        if (type == Http.type_pic) {
            // A picture order sends the first uploaded image id as pro_img.
            if (imgIDList.size() > 0)
                map.put("pro_img", imgIDList.get(0));
        }

        map.put("pay_type", pay_type);
        map.put("price_id", price_id);

        pop.show("正在提交数据");
        WebUtil.getInstance().Post(pop, add_order_url, map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                // A placed order wipes the saved form, so the next visit starts from the current
                // position.
                clearLastData();
                JSONObject jsonObject = JSONObject.parseObject(data);
                order_id = jsonObject.getString("order_id");
                // Online payment opens PayAc with the shown total and coupon; its RESULT_OK
                // (request 200) opens the detail. Offline payment opens the detail directly.
                if (pay_type.equals("0")) {
                    intent = new Intent(mActivity, PayAc.class);
                    intent.putExtra("order_id", order_id);
                    intent.putExtra("user_coupon_id", user_coupon_id);
                    intent.putExtra("price", "" + tv_totalprice.getText().toString());
                    intent.putExtra("operate", "pay_order");
                    intent.putExtra(Http.quan_type, quan_type);
                    startActivityForResult(intent, 200);
                } else {
                    intent = new Intent(mActivity, SendOrderDetailAc.class);
                    intent.putExtra("order_id", order_id);
                    startActivity(intent);
                    ActivityUtil.FinishAct(mActivity);
                }
            }

            @Override
            public void onFail(String error_desc, String errorcode) {
                // A rejected order shows the server's message; OK closes this screen.
                final MyDialog dialog = new MyDialog(mActivity);
                dialog.show();
                dialog.setmContent(error_desc);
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

    //endregion

    //region 返回监听


    private void back() {
        // Asks before leaving: "结束" clears any saved form and closes, while "保存", wired as the
        // cancel button, saves the four address groups so DingWei restores them next time.
        final MyDialog dialog = new MyDialog(mContext);
        dialog.show();
        dialog.setmTitle("是否结束下单");
        dialog.setmIsTitleShow(true);
        dialog.setmContent("点击保存按钮可保存当前起点、终点,下次进入会选择这两个地址作为起始位置");
        dialog.setmBtnRightText("结束");
        dialog.setokClick(new DoOk() {
            @Override
            public void doOk() {
                clearLastData();
                dialog.dismiss();

                ActivityUtil.FinishAct(mActivity);
            }
        });
        dialog.setmBtnLeftText("保存");
        dialog.setcancelClick(new DoCancel() {
            @Override
            public void doCancel() {
                saveNowData();
                dialog.dismiss();
                ActivityUtil.FinishAct(mActivity);
            }
        });

    }

    /**
     * Writes the keys that SetOldData reads; a non-empty "start_addr" is also what DingWei checks
     * to decide on restoring.
     */
    private void saveNowData() {
        SharedUtil.putString("district_name", district_name);
        SharedUtil.putString("start_addr", start_addr);
        SharedUtil.putString("start_addr_detail", start_addr_detail);
        SharedUtil.putString("start_detail", start_detail);
        SharedUtil.putString("start_location", start_location);
        SharedUtil.putString("start_city", start_city);
        SharedUtil.putString("sender_name", sender_name);
        SharedUtil.putString("send_start_phones", send_start_phones);

        SharedUtil.putString("end_addr", end_addr);
        SharedUtil.putString("end_addr_detail", end_addr_detail);
        SharedUtil.putString("end_detail", end_detail);
        SharedUtil.putString("end_location", end_location);
        SharedUtil.putString("end_city", end_city);
        SharedUtil.putString("consignee_name", consignee_name);
        SharedUtil.putString("send_finish_key_phones", send_finish_key_phones);

        SharedUtil.putString("get_start_addr", get_start_addr);
        SharedUtil.putString("get_start_addr_detail", get_start_addr_detail);
        SharedUtil.putString("get_start_detail", get_start_detail);
        SharedUtil.putString("get_start_location", get_start_location);
        SharedUtil.putString("get_start_city", get_start_city);
        SharedUtil.putString("get_sender_name", get_sender_name);
        SharedUtil.putString("get_send_start_phones", get_send_start_phones);

        SharedUtil.putString("get_end_addr", get_end_addr);
        SharedUtil.putString("get_end_addr_detail", get_end_addr_detail);
        SharedUtil.putString("get_end_detail", get_end_detail);
        SharedUtil.putString("get_end_location", get_end_location);
        SharedUtil.putString("get_end_city", get_end_city);
        SharedUtil.putString("get_consignee_name", get_consignee_name);
        SharedUtil.putString("get_send_finish_key_phones", get_send_finish_key_phones);
    }

    /**
     * Empties the saved-form keys and the city-change marker; "district_name" is not cleared here.
     */
    private void clearLastData() {
        SharedUtil.putString("start_addr", "");
        SharedUtil.putString("start_addr_detail", "");
        SharedUtil.putString("start_detail", "");
        SharedUtil.putString("start_location", "");
        SharedUtil.putString("start_city", "");
        SharedUtil.putString("sender_name", "");
        SharedUtil.putString("send_start_phones", "");

        SharedUtil.putString("end_addr", "");
        SharedUtil.putString("end_addr_detail", "");
        SharedUtil.putString("end_detail", "");
        SharedUtil.putString("end_location", "");
        SharedUtil.putString("end_city", "");
        SharedUtil.putString("consignee_name", "");
        SharedUtil.putString("send_finish_key_phones", "");

        SharedUtil.putString("get_start_addr", "");
        SharedUtil.putString("get_start_addr_detail", "");
        SharedUtil.putString("get_start_detail", "");
        SharedUtil.putString("get_start_location", "");
        SharedUtil.putString("get_start_city", "");
        SharedUtil.putString("get_sender_name", "");
        SharedUtil.putString("get_send_start_phones", "");

        SharedUtil.putString("get_end_addr", "");
        SharedUtil.putString("get_end_addr_detail", "");
        SharedUtil.putString("get_end_detail", "");
        SharedUtil.putString("get_end_location", "");
        SharedUtil.putString("get_end_city", "");
        SharedUtil.putString("get_consignee_name", "");
        SharedUtil.putString("get_send_finish_key_phones", "");

        SharedUtil.putString("change_city", "");

    }


    //根据出行方式，显示两点之间的线路
    private RideRouteResult mRideRouteResult;

    /**
     * Adds a destination marker for a "lng,lat" location after converting it to GD; an empty
     * location adds nothing.
     */
    private void addMoreEndMarker(String location) {
        if (TextUtils.isEmpty(location)) return;
        String[] lats = location.split(",");
        String[] my_points = LatLngUtils.BDToGD(Double.valueOf(lats[1]), Double.valueOf(lats[0])).split(",");
        LatLng latLng = new LatLng(Double.valueOf(my_points[0]), Double.valueOf(my_points[1]));

        aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .title("")
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_end)));
    }

    /**
     * Empties all four address groups and their views for a new city, then resets the kind
     * settings through changeData.
     */
    private void clearNowData() {
        start_addr = "";
        start_addr_detail = "";
        start_detail = "";
        start_location = "";
        start_city = "";
        sender_name = "";
        send_start_phones = "";

        tv_start_addr.setText(start_addr);
        tv_sender_name.setText(sender_name);
        tv_send_start_phones.setText(send_start_phones);

        end_addr = "";
        end_addr_detail = "";
        end_detail = "";
        end_location = "";
        end_city = "";
        consignee_name = "";
        send_finish_key_phones = "";

        tv_end_addr.setText(end_addr);
        tv_consignee_name.setText(consignee_name);
        tv_send_finish_key_phones.setText(send_finish_key_phones);

        get_start_addr = "";
        get_start_addr_detail = "";
        get_start_detail = "";
        get_start_location = "";
        get_start_city = "";
        get_sender_name = "";
        get_send_start_phones = "";

        tv_get_start_addr.setText(get_start_addr);
        tv_get_sender_name.setText(get_sender_name);
        tv_get_send_start_phones.setText(get_send_start_phones);

        get_end_addr = "";
        get_end_addr_detail = "";
        get_end_detail = "";
        get_end_location = "";
        get_end_city = "";
        get_consignee_name = "";
        get_send_finish_key_phones = "";

        tv_get_end_addr.setText(get_end_addr);
        tv_get_consignee_name.setText(get_consignee_name);
        tv_get_send_finish_key_phones.setText(get_send_finish_key_phones);

        changeData();
    }

    /**
     * 按起点、终点开始路线规划搜索
     */
    public void searchRouteResult() {
        // Clears the map, then plans a route between the send or get group's ends, converted to
        // GD. Start and end left unchanged from earlier calls are reused, and nothing is planned
        // until both exist; the first path returned is drawn and the map zoomed to it.
        aMap.clear();
        iv_center.setVisibility(View.GONE);
        ll_moreend.setVisibility(View.GONE);
        if (type != Http.type_get) {
            if (!TextUtils.isEmpty(start_location)) {
                String[] lats = start_location.split(",");
                String[] my_points = LatLngUtils.BDToGD(Double.valueOf(lats[1]), Double.valueOf(lats[0])).split(",");
                startLatlng = new LatLng(Double.valueOf(my_points[0]), Double.valueOf(my_points[1]));
            }
            if (!TextUtils.isEmpty(end_location)) {
                String[] lats = end_location.split(",");
                String[] my_points = LatLngUtils.BDToGD(Double.valueOf(lats[1]), Double.valueOf(lats[0])).split(",");
                endLatlng = new LatLng(Double.valueOf(my_points[0]), Double.valueOf(my_points[1]));
            }
        } else {
            if (!TextUtils.isEmpty(get_start_location)) {
                String[] lats = get_start_location.split(",");
                String[] my_points = LatLngUtils.BDToGD(Double.valueOf(lats[1]), Double.valueOf(lats[0])).split(",");
                startLatlng = new LatLng(Double.valueOf(my_points[0]), Double.valueOf(my_points[1]));
            }
            if (!TextUtils.isEmpty(get_end_location)) {
                String[] lats = get_end_location.split(",");
                String[] my_points = LatLngUtils.BDToGD(Double.valueOf(lats[1]), Double.valueOf(lats[0])).split(",");
                endLatlng = new LatLng(Double.valueOf(my_points[0]), Double.valueOf(my_points[1]));
            }
        }

        if (startLatlng != null && endLatlng != null) {
            mRouteSearch = new RouteSearch(this);
            mStartPoint = new LatLonPoint(startLatlng.latitude, startLatlng.longitude);
            mEndPoint = new LatLonPoint(endLatlng.latitude, endLatlng.longitude);

            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
            // Vehicle value 1 plans a driving route; any other value plans a riding route.
            if (transport == 1) {
                // 驾车路径规划
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DrivingDefault, null, null, "");
                mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
            } else {
                // 骑行路径规划
                RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo, RouteSearch.RidingDefault);
                mRouteSearch.calculateRideRouteAsyn(query);// 异步路径规划骑行模式查询
            }

            mRouteSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onBusRouteSearched(BusRouteResult result, int errorCode) {

                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {
                    // Only AMap's success code 1000 draws anything; other codes leave the map
                    // empty.
                    if (rCode == 1000) {
                        if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                            if (driveRouteResult.getPaths().size() > 0) {
                                Log.e(TAG, "onDriveRouteSearched");
                                DrivePath drivePath = driveRouteResult.getPaths().get(0);
                                DrivingRouteOverLay drivingRouteOverlay = new DrivingRouteOverLay(
                                        mActivity, aMap, drivePath,
                                        driveRouteResult.getStartPos(),
                                        driveRouteResult.getTargetPos(), null, "起点", "终点");

                                drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                                drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                                // Removing before adding keeps the overlay from being drawn twice.
                                drivingRouteOverlay.removeFromMap();
                                drivingRouteOverlay.addToMap();
                                drivingRouteOverlay.zoomToSpan();
                            } else if (driveRouteResult != null && driveRouteResult.getPaths() == null) {
                                XToast.error(mActivity, "没有结果").show();
                            }
                        } else {
                            XToast.error(mActivity, "没有结果").show();
                        }
                    }
                }

                @Override
                public void onRideRouteSearched(RideRouteResult rideRouteResult, int rCode) {
                    if (rCode == 1000) {
                        if (rideRouteResult != null && rideRouteResult.getPaths() != null) {
                            if (rideRouteResult.getPaths().size() > 0) {
                                mRideRouteResult = rideRouteResult;
                                RidePath ridePath = mRideRouteResult.getPaths()
                                        .get(0);
                                // The riding overlay is anchored at the startLatlng and endLatlng
                                // fields rather than at the positions in the result.
                                RideRouteOverlay rideRouteOverlay = new RideRouteOverlay(
                                        mActivity, aMap, ridePath,
                                        startLatlng,
                                        endLatlng, "起点", "终点");
                                rideRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                                rideRouteOverlay.removeFromMap();
                                rideRouteOverlay.addToMap();
                                rideRouteOverlay.zoomToSpan();
                            } else if (rideRouteResult != null && rideRouteResult.getPaths() == null) {
                                XToast.error(mActivity, "没有结果").show();
                            }

                        } else {
                            XToast.error(mActivity, "没有结果").show();
                        }
                    }

                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int rCode) {

                }

            });


        }


    }

    @Override
    protected void onDestroy() {
        // The map view is released before super unbinds the views. Both checks cover a destroy
        // before initView has completed.
        if (mapView != null) mapView.onDestroy();
        super.onDestroy();
        if (closeReceiver != null) unregisterReceiver(closeReceiver);
    }

    //TxtList
    private void TxtList() {
        // Builds the vehicle panel: five labels named from DescUtil.car_names and one pager page
        // per car_pics image. Picking a label, an arrow or a page all go through TxtListSelect, so
        // car_names and the other DescUtil arrays must line up index by index with car_pics.
        txtList = new ArrayList<>();
        txtList.add(tv_sanlunche);
        txtList.add(tv_xmiaobao);
        txtList.add(tv_zmiaobao);
        txtList.add(tv_xhuoche);
        txtList.add(tv_zhuoche);
        for (int i = 0; i < txtList.size(); i++) {
            txtList.get(i).setText(DescUtil.car_names[i]);
        }

        //ImageView
        views = new ArrayList<>();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < DescUtil.car_pics.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(params);
            iv.setScaleType(ImageView.ScaleType.CENTER);
            iv.setImageResource(DescUtil.car_pics[i]);
            views.add(iv);
        }

        vpAdapter = new ViewPagerNoTitleAdapter(views);
        viewPager.setAdapter(vpAdapter);
        // Swiping the pager updates car_pos and the labels.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                car_pos = i;
                TxtListSelect(car_pos);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        TxtListSelect(car_pos);
    }

    /**
     * Highlights one label, shows that vehicle's weight, size and volume, and remembers its name
     * for LahuoBanJiaAc. setCurrentItem on the page already shown does not fire onPageSelected
     * again, so the call from the pager does not loop.
     */
    private void TxtListSelect(int pos) {
        for (int i = 0; i < txtList.size(); i++) {
            if (pos == i) {
                txtList.get(pos).setTextColor(getResources().getColor(R.color.main_orange));
                txtList.get(pos).setBackgroundResource(R.drawable.yuanjiao_bg_gray_kongxin30);
            } else {
                txtList.get(i).setTextColor(getResources().getColor(R.color.txt999));
                txtList.get(i).setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
        car_name = DescUtil.car_names[pos];

        tv_zhongliang.setText(DescUtil.car_zhongliang[pos]);
        tv_ckg.setText(DescUtil.car_ckg[pos]);
        tv_tiji.setText(DescUtil.car_tiji[pos]);

        viewPager.setCurrentItem(pos);
    }

    //监听tab
    private class TabListener implements TabLayout.OnTabSelectedListener {
        /**
         * Unselecting any tab sets tab_Change, so the tab that TabLayout selects by itself when
         * tabs are first added is ignored by the order logic below.
         */
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            Log.e(TAG, "onTabUnselected--tab==" + tab.getPosition());
            tab_Change = true;
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            Log.e(TAG, "onTabReselected--tab==" + tab.getPosition());

        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The tab text drives the choice, so the shun and today tabs are matched with contains
            // because of their suffixes.
            title = tab.getText().toString();

            // The vehicle tab only swaps the address panel for the vehicle panel and leaves the
            // order kind alone.
            if (title.equals(Http.title_lhbj)) {
                ll_lhbj.setVisibility(View.VISIBLE);
                sc_address.setVisibility(View.GONE);
            } else {
                ll_lhbj.setVisibility(View.GONE);
                sc_address.setVisibility(View.VISIBLE);

                if (tab_Change) {
                    if (title.contains(Http.title_today)) {
                        // A refused choice selects the tab at index type again, returning the user
                        // to the current kind.
                        if (!open) {
                            XToast.error(mActivity, "未开通，请使用代我送").show();
                            tablayout.getTabAt(type).select();
                            return;
                        } else if (!TextUtils.isEmpty(SharedUtil.getString("enterprise_user_id"))) {
                            XToast.error(mActivity, "企业子账号无法下" + Http.title_today + "订单").show();
                            tablayout.getTabAt(type).select();
                            return;
                        }
                        type = Http.type_today;
                        // The tip joins the cut-off time and the delivery times stored in Http by
                        // getDiscountTodayPrice.
                        tv_order_tip.setText(Http.separate_time + "前下单,"+Http.today_need_finish_time+"点前送达;超过" + Http.separate_time + "，次日"+Http.tomorrow_need_finish_time+"前送达");

                    } else {
                        if (title.equals(Http.title_send)) {
                            type = Http.type_send;
                            tv_order_tip.setText(Http.type_send_tip);
                        }
                        if (title.equals(Http.title_get)) {
                            type = Http.type_get;
                            tv_order_tip.setText(Http.type_send_tip);
                        }
                        if (title.equals(Http.title_jisu)) {
                            type = Http.type_jisu;
                            tv_order_tip.setText(Http.type_jisu_tip);
                        }

                        // A shun tab marked as not discounted is refused and the user sent back to
                        // the current kind.
                        if (title.contains(Http.title_shun)) {
                            if (title.contains("未打折")) {
                                XToast.error(mActivity, "未打折，请使用代我送").show();
                                tablayout.getTabAt(type).select();
                                return;
                            }
                            type = Http.type_shun;
                            // limit_finish_time is minutes: 90 gives "1小时30分钟送达", and 120 gives
                            // "2小时送达".
                            int limit_finish_time_m = Integer.valueOf(Http.limit_finish_time);
                            int limit_finish_time_m_h = limit_finish_time_m / 60;
                            int limit_finish_time_m_m = limit_finish_time_m % 60;
                            String chang_date = limit_finish_time_m_h + "小时" + limit_finish_time_m_m + "分钟送达";
                            if (limit_finish_time_m_m == 0)
                                chang_date = limit_finish_time_m_h + "小时送达";
                            tv_order_tip.setText(chang_date);
                        }
                    }

                    // Without a start (get) or destination (others), map dragging is turned on so
                    // the point can be picked on the map.
                    if (type == Http.type_get) {
                        if (TextUtils.isEmpty(get_start_location)) {
                            //设置起点
                            MapYesMove();
                        }
                    } else {
                        if (TextUtils.isEmpty(end_location)) {
                            //设置终点
                            MapYesMove();
                        }
                    }
                    // Applies the new kind's settings, then reprices for it.
                    changeData();
                    //charge price
                    get_price();
                }
            }
        }
    }

    /**
     * Created in closeReceiver1 and unregistered in onDestroy.
     */
    CloseReceiver closeReceiver;


    /**
     * Registers the receiver for the "TimeSelectUtil" action; called once at the start of
     * initView.
     */
    public void closeReceiver1() {
        closeReceiver = new CloseReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("TimeSelectUtil");
        registerReceiver(closeReceiver, intentFilter);
    }

    //endregion
}
