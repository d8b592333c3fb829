/*
 * Drives the user app's home screen: a four-tab bar that switches between an inline home panel and
 * a pager of order fragments, an AMap map of nearby runners, a banner carousel and a ticker of
 * recent orders, all filled by server posts keyed on the cached city and district. initAc sets up
 * the map, then tab() builds the tabs and initFirst() fires the home requests. A city picked in
 * CityListAc comes back through onActivityResult and reloads banners and runners, then calls
 * getLocalphone. A shared Socket.IO connection, opened from onResume while logged in, logs in on
 * connect and forwards userPush messages over EventBus. Subclasses supply extra fragments and the
 * login and navigation hooks.
 */
package com.fenvobex.commonuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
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
import com.bumptech.glide.Glide;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.fenvobex.commonlib.activity.BaseHomeAc;
import com.fenvobex.commonlib.activity.WebAc;
import com.fenvobex.commonlib.adapter.HomeFragmentAdapter;
import com.fenvobex.commonlib.base.BaseLazyFragmnet;
import com.fenvobex.commonlib.bean.AdvertPicBean;
import com.fenvobex.commonlib.bean.EventOrderMsgBean;
import com.fenvobex.commonlib.bean.RunnerBean;
import com.fenvobex.commonlib.util.CityDBUtil;
import com.fenvobex.commonlib.util.Http;
import com.fenvobex.commonlib.util.LatLngUtils;
import com.fenvobex.commonlib.util.UserUtil;
import com.fenvobex.commonlib.util.WebUtil;
import com.fenvobex.commonlib.utils.ActivityUtil;
import com.fenvobex.commonlib.utils.DipPxUtil;
import com.fenvobex.commonlib.utils.JsonUtil;
import com.fenvobex.commonlib.utils.SharedUtil;
import com.fenvobex.commonlib.view.FlipTextView;
import com.fenvobex.commonlib.view.MyRoundOvalImageView;
import com.fenvobex.commonlib.view.NoScrollViewPager;
import com.fenvobex.commonlib.view.XToast;
import com.fenvobex.commonlib.view.xbanner.XBanner;
import com.fenvobex.commonuser.R;
import com.fenvobex.commonuser.bean.RollInfoBean;
import com.fenvobex.commonuser.fragment.PaoTuiOrderFM;

import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the geocode listener only for reverse lookups started by geoSearch; the forward
 * callback is left empty.
 */
public abstract class BaseUserHomeAc extends BaseHomeAc implements GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Shared across instances. isUserConnect is set by the server's loginSuccess and cleared by
     * loginFail or a lost connection, and it gates both onResume and UserLogin.
     */
    public static Socket mSocket;
    public static boolean isUserConnect = false;

    /**
     * poiSearch and query hold the latest district search, and MyPoiSearchListener compares each
     * result against query, so only the newest search is acted on.
     */
    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    /**
     * Created once in initAc before initFirst sends any request, so runner callbacks can draw on
     * it.
     */
    private AMap aMap;

    /**
     * Set by BannerClick from a type "2" ad and read by goToAc(5).
     */
    String seller_id;
    /**
     * Cached location read from SharedUtil in initFirst; gps is sent unchanged as the runner
     * search point, and the city change branch reads these fields but does not replace them.
     */
    String gps, city, city_id, district_id, district_name;
    /**
     * latLng is read only by geoSearch and onRegeocodeSearched; myLatlng is the cached user
     * position from gdlat/gdlng and stays null when none is stored.
     */
    LatLng latLng, myLatlng;
    HomeFragmentAdapter mPagerAdapter;
    /**
     * Pager pages: page i is shown for tab i+1. paoTuiOrderFM is always first and initSubAc
     * appends the rest.
     */
    public List<BaseLazyFragmnet> fmList;
    PaoTuiOrderFM paoTuiOrderFM;

    /**
     * Banner source list, rebuilt by LunBo and appended to by getAdvAttract; pointList holds one
     * indicator dot per entry.
     */
    List<AdvertPicBean> indexLunBoPicBeanList;
    ArrayList<ImageView> pointList;

    /**
     * Set true once a district is picked in CityListAc.
     */
    boolean isChangeDistrict = false;


    private GeocodeSearch geocoderSearch;
    public List<String> mTitles;//标题
    public List<ImageView> imgList = null;
    public List<TextView> txtList = null;
    /**
     * Icons per tab, in the same order as imgList and txtList, so ll_click can index all three
     * with one tab number from 0 to 3.
     */
    int[] imgs_off = new int[]{R.mipmap.index_zhuye_off, R.mipmap.index_order_off, R.mipmap.index_shoporder_off, R.mipmap.index_my_off};
    int[] imgs_on = new int[]{R.mipmap.index_zhuye_on, R.mipmap.index_order_on, R.mipmap.index_shoporder_on, R.mipmap.index_my_on};
    int tv_color_off;
    int tv_color_on;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means none yet.
     */
    private long exitTime = 0;


    @BindView(R.id.iv_home_top)
    ImageView iv_home_top;
    @BindView(R.id.iv_phone)
    ImageView iv_phone;

    @BindView(R.id.tv_location)
    TextView tv_location;

    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_four)
    TextView tv_four;

    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    @BindView(R.id.ll_two)
    LinearLayout ll_two;
    @BindView(R.id.ll_three)
    LinearLayout ll_three;
    @BindView(R.id.ll_four)
    LinearLayout ll_four;

    @BindView(R.id.iv_one)
    ImageView iv_one;
    @BindView(R.id.iv_two)
    ImageView iv_two;
    @BindView(R.id.iv_three)
    ImageView iv_three;
    @BindView(R.id.iv_four)
    ImageView iv_four;


    @BindView(R.id.tv_near)
    TextView tv_near;
    @BindView(R.id.tv_newuser)
    FlipTextView tv_newuser;

    @BindView(R.id.ll_banner)
    LinearLayout ll_banner;
    @BindView(R.id.ll_point)
    LinearLayout ll_point;
    @BindView(R.id.ll_newuser)
    LinearLayout ll_newuser;


    @BindView(R.id.ll_index)
    LinearLayout ll_index;


    @BindView(R.id.ll_mall)
    public LinearLayout ll_mall;

    @BindView(R.id.vp_home)
    public NoScrollViewPager vp_home;

    @BindView(R.id.map)
    MapView mapView;

    @BindView(R.id.xbanner)
    XBanner xbanner;


    @Override
    public int getSubLayout() {
        // Layout for this screen; every id bound below must exist in it.
        return R.layout.ac_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which must already have bound mapView; the map gets the saved
        // state so it can restore itself.
        mapView.onCreate(savedInstanceState);
    }


    @Override
    public void initAc() {
        // Guarded so a repeated call keeps the same map and its settings.
        if (aMap == null) {
            aMap = mapView.getMap();
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);   //设置地图是否可以显示缩放按钮
            uiSettings.setMyLocationButtonEnabled(false); //设置默认定位按钮是否显示
        }
        // The "jgb" app build swaps in its own header image; LunBo makes the same check for its
        // banner.
        if (ActivityUtil.getAppLastName().equals("jgb")) {
            iv_home_top.setImageResource(R.mipmap.jec_home_top);
        }
        // The map is set up above before initFirst, so runner results can be drawn; tab() builds
        // the lists that ll_click needs.
        tab();
        initFirst();
    }

    @Override
    public void onResume() {
        // Connects before super.onResume when the user is logged in and no login is confirmed.
        // isUserConnect only turns true on loginSuccess, so a socket still waiting for that reply
        // is replaced by a new one.
        if (UserUtil.isLogin() && !isUserConnect) {
            initSocket();
        }
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Before super, which unbinds the views.
        mapView.onDestroy();
        super.onDestroy();
    }


    /**
     * Builds the four tabs in a fixed order (home, errand orders, mall orders, mine), and the
     * titles are set from mTitles by index.
     */
    private void tab() {
        // With the mall off, its entry and the third tab are hidden, but the tab stays in the
        // lists, so indices 0 to 3 still line up with the icon arrays.
        if (!Http.isOpenMall) {
            ll_mall.setVisibility(View.GONE);
            ll_three.setVisibility(View.GONE);
        }
        mTitles = new ArrayList<>();
        imgList = new ArrayList<>();
        txtList = new ArrayList<>();

        mTitles.add("首页");
        imgList.add(iv_one);
        txtList.add(tv_one);

        mTitles.add("跑腿订单");
        imgList.add(iv_two);
        txtList.add(tv_two);
        mTitles.add("商城订单");
        imgList.add(iv_three);
        txtList.add(tv_three);
        mTitles.add("我的");
        imgList.add(iv_four);
        txtList.add(tv_four);

        for (int i = 0; i < txtList.size(); i++) {
            txtList.get(i).setText(mTitles.get(i));
        }

        tv_color_off = mActivity.getResources().getColor(R.color.txt999);
        tv_color_on = mActivity.getResources().getColor(R.color.main_orange);
        //1.初始化 fm
        fmList = new ArrayList<BaseLazyFragmnet>();
        paoTuiOrderFM = new PaoTuiOrderFM();
        fmList.add(paoTuiOrderFM);
        // The subclass adds its fragments here, after paoTuiOrderFM, so the pager order is fixed
        // before the adapter receives fmList.
        initSubAc();


        //2.适配器
        mPagerAdapter = new HomeFragmentAdapter(this);
        vp_home.setAdapter(mPagerAdapter);
        mPagerAdapter.addList(fmList);
        // Starts on the home panel, which also paints every other tab in its off state.
        ll_click(0);

    }

    @OnClick({R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four, R.id.ll_daiwosong, R.id.ll_daiwomai, R.id.ll_help, R.id.ll_mall, R.id.tv_location, R.id.iv_phone})
    public void onClick(View v) {
        if (v.getId() == R.id.ll_one) {
            ll_click(0);
        } else if (v.getId() == R.id.ll_two) {
            ll_click(1);
        } else if (v.getId() == R.id.ll_three) {
            ll_click(2);
        } else if (v.getId() == R.id.ll_four) {
            ll_click(3);
        } else if (v.getId() == R.id.ll_daiwosong) {
            if (isSubLogin(1))
                goToAc(1);
        } else if (v.getId() == R.id.ll_daiwomai) {
            if (isSubLogin(2))
                goToAc(2);
        } else if (v.getId() == R.id.ll_help) {
            if (isSubLogin(3))
                goToAc(3);
        } else if (v.getId() == R.id.ll_mall) {
            goToAc(4);
        } else if (v.getId() == R.id.iv_phone) {
            // Dials the number cached under Localphone.
            Http.callphone(mActivity, SharedUtil.getString("Localphone"));
        } else if (v.getId() == R.id.tv_location) {
            intent = new Intent(mActivity, CityListAc.class);
            intent.putExtra("location", true);
            startActivityForResult(intent, 11);
        }

    }


    /**
     * Codes 1 to 3 open SendForMeAc, BuyForMeAc and BanForMeAc, 4 opens the mall through the
     * subclass, and 5 opens the seller in seller_id; any other code does nothing. onActivityResult
     * replays these same numbers as request codes.
     */
    public void goToAc(int l) {
        if (l == 1) {
            intent = new Intent(mContext, SendForMeAc.class);
            startActivity(intent);
        } else if (l == 2) {
            intent = new Intent(mContext, BuyForMeAc.class);
            startActivity(intent);
        } else if (l == 3) {
            intent = new Intent(mContext, BanForMeAc.class);
            startActivity(intent);
        } else if (l == 4) {
            toMallAc();
        } else if (l == 5) {
            toSellerAc(seller_id);
        }
    }

    /**
     * Highlights tab k and dims the rest, so k must be 0 to 3. Tab 0 shows the inline home panel;
     * any higher k shows pager page k-1, e.g. k=2 shows fmList[1] with no scroll animation.
     */
    public void ll_click(int k) {
        for (int i = 0; i < imgList.size(); i++) {
            imgList.get(i).setImageResource(imgs_off[i]);
            txtList.get(i).setTextColor(tv_color_off);
        }
        imgList.get(k).setImageResource(imgs_on[k]);
        txtList.get(k).setTextColor(tv_color_on);
        if (k == 0) {
            ll_index.setVisibility(View.VISIBLE);
            vp_home.setVisibility(View.GONE);
        } else {
            ll_index.setVisibility(View.GONE);
            vp_home.setVisibility(View.VISIBLE);
            vp_home.setCurrentItem(k - 1, false);    //设置加载页面
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "BaseUserHomeAc");
        if (resultCode == Activity.RESULT_OK) {
            // Codes up to 10 replay goToAc with the same number, e.g. a screen started with code 2
            // that returns OK opens BuyForMeAc; codes with no goToAc branch do nothing.
            if (requestCode <= 10) {
                goToAc(requestCode);
            } else if (requestCode > 10 && requestCode < 20) {
                // 11为切换城市业务
                if (requestCode == 11) {
                    // A null data intent or a missing district_id throws at its first use, and the
                    // catch ends the branch there.
                    try {
                        isChangeDistrict = true;
                        String newdistrict_name = data.getStringExtra("district_name");
                        String newdistrict_id = data.getStringExtra("district_id");
                        String newcity = data.getStringExtra("city_name");
                        // The picker returns a city name, and CityDBUtil maps it to the id the
                        // server requests need.
                        String newcity_id = CityDBUtil.getInstance().GetCityId(newcity);
                        tv_location.setText(newdistrict_name);
                        // A new district stores last_district_id and finds runners around the
                        // district's first POI. The city_id, district_id and district_name fields
                        // are not updated; LunBo passes the new district on to getAdvAttract.
                        if (!newdistrict_id.equals(district_id)) {
                            SharedUtil.putString("last_district_id", newdistrict_id);
                            LunBo(newcity_id, newdistrict_id, newdistrict_name);
                            doSearchQueryByKey(newcity_id, newdistrict_name);
                            // Renames 南郑县 to 南郑区 only for the phone lookup; the banner and runner
                            // searches above already used the old name.
                            if (newdistrict_name.equals("南郑县")) {
                                newdistrict_name = "南郑区";
                            }
                            getLocalphone(2, newcity_id, newcity, newdistrict_id, newdistrict_name);
                        } else {
                            // Same district: reloads banners and runners from the cached fields
                            // and the stored position.
                            LunBo(city_id, district_id, district_name);
                            getServerNoIdentityList(gps, myLatlng, city_id, district_id);
                            // In this branch the rename writes into the field, so later uses of
                            // district_name see 南郑区.
                            if (district_name.equals("南郑县")) {
                                district_name = "南郑区";
                            }
                            getLocalphone(2, city_id, city, district_id, district_name);
                        }
                    } catch (NullPointerException e) {

                    }
                }
            } else if (requestCode > 100 && requestCode < 200) {
                // Codes 101 to 199 belong to the order fragment and are passed to the instance
                // found by its tag; 100 and 200 fall outside every range and are ignored.
                getSupportFragmentManager().findFragmentByTag(paoTuiOrderFM.getTag()).onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    //初始化首页一些内容
    private void initFirst() {
        // Seeds last_gdlat and last_gdlng from the current fix when they are unset; if gdlat is
        // empty too, they stay empty and the next run tries again.
        if (TextUtils.isEmpty(SharedUtil.getString("last_gdlat"))) {
            SharedUtil.putString("last_gdlat", SharedUtil.getString("gdlat"));
            SharedUtil.putString("last_gdlng", SharedUtil.getString("gdlng"));
        }
        district_name = SharedUtil.getString("district_name");
        district_id = SharedUtil.getString("district_id");
        city = SharedUtil.getString("city_name");
        city_id = SharedUtil.getString("city_id");
        gps = SharedUtil.getString("gps");

        // Once gdlat is non-empty, gdlat and gdlng must both be numeric or Double.valueOf throws.
        // Without them myLatlng stays null, and Location later draws nothing.
        if (!TextUtils.isEmpty(SharedUtil.getString("gdlat"))) {
            double latitude = Double.valueOf(SharedUtil.getString("gdlat"));
            double longitude = Double.valueOf(SharedUtil.getString("gdlng"));
            myLatlng = new LatLng(latitude, longitude);
            tv_location.setText("" + district_name);
        } else {
            tv_location.setText("定位失败");
        }

        // Each request is independent and updates its own views when its callback arrives.
        GetLastFinishOrdersInfoByCity();
        LunBo(city_id, district_id, district_name);
        getDiscountTodayPrice(1, city_id, district_id, district_name);
        getServerNoIdentityList(gps, myLatlng, city_id, district_id);


    }

    /**
     * Rebuilds the banner list for a place. The "jgb" build shows one local asset with no request.
     * Other builds fetch getAdvertInfo and then chain to getAdvAttract on success or failure, so
     * Banner runs once per call from there.
     */
    private void LunBo(String city_id, String district_id, String district_name) {
        // A fresh list here means that a failed getAdvertInfo leaves only the attract ads to show.
        indexLunBoPicBeanList = new ArrayList<AdvertPicBean>();
        if (ActivityUtil.getAppLastName().equals("jgb")) {
            AdvertPicBean bean = new AdvertPicBean();
            bean.setAdverticonurl("file:///android_asset/jec_banner.png");
            indexLunBoPicBeanList.add(bean);
            Banner();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("city_id", city_id);
            map.put("district_name", district_name);
            map.put("district_id", district_id);
            WebUtil.getInstance().Post(null, "Api&c=Common&a=getAdvertInfo", map, new WebUtil.MyCallback() {
                @Override
                public void onSuccess(String data) {
                    // Replaces the list, so getAdvAttract appends to the server's entries.
                    indexLunBoPicBeanList = JsonUtil.dataToList(data, AdvertPicBean.class);
                    getAdvAttract(city_id, district_id, district_name);
                }

                @Override
                public void onFail(String msg, String code) {
                    getAdvAttract(city_id, district_id, district_name);
                }
            });
        }
    }

    /**
     * Takes the place LunBo was given. Only ads whose action contains "main_page"
     * are appended, and adverttype "0" marks them as attract ads.
     */
    private void getAdvAttract(String city_id, String district_id, String district_name) {
        HashMap<String, String> map = new HashMap<>();
        map.put("city_id", city_id);
        map.put("district_name", district_name);
        map.put("district_id", district_id);
        WebUtil.getInstance().Post(null, "Api&c=AppAdv&a=getAdvAttract", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                List<AdvertPicBean> advertbeans = JsonUtil.dataToList(data, AdvertPicBean.class);
                for (AdvertPicBean bean : advertbeans) {
                    if (bean.getAction().contains("main_page")) {
                        bean.setAdverttype("0");
                        indexLunBoPicBeanList.add(bean);
                    }
                }
                Banner();
            }

            @Override
            public void onFail(String msg, String code) {
                try {
                    // Still shows whatever getAdvertInfo returned; an IllegalArgumentException
                    // from the banner is logged and ignored.
                    Banner();
                } catch (IllegalArgumentException e) {
                    Log.e("CycleViewPager", "" + e.getStackTrace());
                }

            }
        });
    }


    /**
     * An empty or null list hides the banner; a list with items shows it.
     */
    private void Banner() {
        if (indexLunBoPicBeanList == null || indexLunBoPicBeanList.size() == 0) {
            ll_banner.setVisibility(View.GONE);
            return;
        }
        ll_banner.setVisibility(View.VISIBLE);
        // Dots are rebuilt from scratch on each call, one per list entry, with 3 dp on each side.
        pointList = new ArrayList<>();
        ll_point.removeAllViews();
        try {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(DipPxUtil.dp2px(3), 0, DipPxUtil.dp2px(3), 0);

            for (int i = 0; i < this.indexLunBoPicBeanList.size(); i++) {
                ImageView point = new ImageView(mContext);
                point.setLayoutParams(params);
                point.setImageResource(R.mipmap.icon_point2);
                pointList.add(point);
                ll_point.addView(point);
            }
            xbanner.setBannerData(indexLunBoPicBeanList);
            xbanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    Glide.with(mContext).load(indexLunBoPicBeanList.get(position).getAdverticonurl()).into((MyRoundOvalImageView) view);
                    for (int i = 0; i < pointList.size(); i++) {
                        pointList.get(i).setImageResource(R.mipmap.icon_point2);
                    }
                    pointList.get(position).setImageResource(R.mipmap.icon_point_pre2);
                }
            });
            xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    // Reads from the same list given to setBannerData, so click positions match
                    // the pages.
                    AdvertPicBean bean = indexLunBoPicBeanList.get(position);
                    BannerClick(bean);
                }
            });

        } catch (IndexOutOfBoundsException e) {
            // An IndexOutOfBoundsException raised while the banner is set up hides the whole
            // banner.
            ll_banner.setVisibility(View.GONE);
        }

    }

    /**
     * Acts on the ad type. "2" opens the seller named in value after the login check for code 5,
     * "4" dials the ad's phone, and "5" opens value as a web page titled 活动详情. Other types do
     * nothing.
     */
    private void BannerClick(AdvertPicBean bean) {
        if (bean.getType().equals("2")) {
            seller_id = bean.getValue();
            Log.e("bean.getType()", bean.getType() + "//bean.getValue()=" + bean.getValue());
            if (isSubLogin(5))
                goToAc(5);
        }
        if (bean.getType().equals("4")) {
            Http.callphone(mActivity, bean.getPhone());
        }
        if (bean.getType().equals("5")) {
            intent = new Intent(mActivity, WebAc.class);
            intent.putExtra("url", bean.getValue());
            intent.putExtra("title", "活动详情");
            startActivity(intent);
        }
        if (!TextUtils.isEmpty(bean.getAdverttype())) {
            if (bean.getAdverttype().equals("0")) { //首页滚动广告
            }
        }
        if (!TextUtils.isEmpty(bean.getAdverttype())) {
            if (bean.getAdverttype().equals("0")) { //首页滚动广告
            }
        }
    }

    /**
     * Runs only for logged-in users and loads the district's discount settings into static Http
     * fields.
     */
    private void getDiscountTodayPrice(int serverType, String city_id, String district_id, String district_name) {
        if (!UserUtil.isLogin())
            return;
        HashMap<String, String> map = new HashMap<>();
        map.put("city_id", city_id);
        map.put("district_name", district_name);
        map.put("district_id", district_id);
        WebUtil.getInstance().Post(null, "Api&c=Common&a=getDiscountTodayPrice", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(data);
                    // perc is stored even when neither offer below is present.
                    Http.ShunLu_perc = jsonObject.getDouble("perc");
                    // Key "1" holds the same-day offer and is used only when its order_type is
                    // "6"; key "0" holds the ShunLu offer, used only when its order_type is "5".
                    // An empty key skips its block.
                    String json = jsonObject.getString("1");
                    if (!TextUtils.isEmpty(json)) {
                        JSONObject todayObject = JSONObject.parseObject(json);
                        if (todayObject.getString("order_type").equals("6")) {
                            Http.Today_Open = true;
                            Log.e(TAG, "Http.Today_Open=" + Http.Today_Open);
                            Http.Today_gps = todayObject.getString("center_gps");
                            // radius arrives as a string and is parsed to an int.
                            Http.Today_radius = Integer.valueOf(todayObject.getString("radius"));
                            String price = todayObject.getString("price");
                            DecimalFormat df = new DecimalFormat("0.0");
                            // Formats the price to one decimal, e.g. "8" becomes "8.0".
                            price = df.format(Float.valueOf(price));
                            Http.Today_price = price;
                            Http.separate_time = todayObject.getString("separate_time");
                            Http.today_need_finish_time = todayObject.getString("today_need_finish_time");
                            Http.tomorrow_need_finish_time = todayObject.getString("tomorrow_need_finish_time");

                        }
                    }
                    json = jsonObject.getString("0");
                    if (!TextUtils.isEmpty(json)) {
                        JSONObject shunLuObject = JSONObject.parseObject(json);
                        if (shunLuObject.getString("order_type").equals("5")) {
                            Http.ShunLu_gps = shunLuObject.getString("center_gps");
                            Http.ShunLu_radius = Integer.valueOf(shunLuObject.getString("radius"));
                            Http.limit_finish_time = shunLuObject.getString("limit_finish_time");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(String msg, String code) {
            }
        });
    }

    //获取附近跑手
    private void getServerNoIdentityList(String gps, LatLng myLatlng, String city_id, String district_id) {
        // Requests the first page of runners near gps: last_id 0 starts the list, and type and
        // user_id are sent as 0.
        HashMap<String, String> map = new HashMap<>();
        map.put("gps", gps);
        map.put("last_id", "0");
        map.put("server_city", city_id);
        map.put("type", "0");
        map.put("user_id", "0");
        map.put("district_id", district_id);
        WebUtil.getInstance().Post(null, "Api&c=Server&a=getServerNoIdentityList", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(data);
                    String list = jsonObject.getString("list");
                    List<RunnerBean> runnerBeans = JsonUtil.dataToList(list, RunnerBean.class);
                    // Shows this page's count. Location then clears the map before the new markers
                    // are added, so each reload replaces the old ones. myLatlng here is the
                    // argument, which for a new district is its search point.
                    tv_near.setText("" + runnerBeans.size());
                    Location(myLatlng);
                    for (RunnerBean bean : runnerBeans) {
                        addMarkersToMap(bean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String msg, String code) {
            }
        });
    }

    Marker locationMarker;

    /**
     * Does nothing without a map or a point. Otherwise it wipes every marker, adds the
     * own-position icon and moves the camera to zoom 11.
     */
    private void Location(LatLng latlng) {
        if (aMap == null || latlng == null) {
            return;
        }
        aMap.clear();
        locationMarker = aMap.addMarker(new MarkerOptions().position(latlng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_mygps)).anchor(0.2f, 0.2f));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 11));
    }

    private MarkerOptions markerOption;

    /**
     * Prefers gps_lat/gps_lng. Otherwise it splits gps as "lng,lat", e.g. "108.9,34.2" passes
     * latitude 34.2 and longitude 108.9 to BDToGD. Either way, BDToGD's "lat,lng" result becomes
     * the marker position, and a runner with neither field is skipped.
     */
    private void addMarkersToMap(RunnerBean bean) {
        LatLng latLng = null;
        if (!TextUtils.isEmpty(bean.getGps_lat())) {
            String[] gdgps = LatLngUtils.BDToGD(Double.valueOf(bean.getGps_lat()), Double.valueOf(bean.getGps_lng())).split(",");
            latLng = new LatLng(Double.valueOf(gdgps[0]), Double.valueOf(gdgps[1]));
        } else if (!TextUtils.isEmpty(bean.getGps())) {
            String[] gps = bean.getGps().split(",");
            String[] gdgps = LatLngUtils.BDToGD(Double.valueOf(gps[1]), Double.valueOf(gps[0])).split(",");
            latLng = new LatLng(Double.valueOf(gdgps[0]), Double.valueOf(gdgps[1]));
        }
        if (latLng == null)
            return;
        // The icon bitmap is decoded again for each runner.
        Bitmap bMap = BitmapFactory.decodeResource(getResources(), R.mipmap.map_work);
        BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap(bMap);
        //在指定位置画一个图标
        markerOption = new MarkerOptions().icon(des).title("").position(latLng).draggable(true);
        aMap.addMarker(markerOption);
    }

    //获取附近最近完成的单
    private void GetLastFinishOrdersInfoByCity() {
        // Uses the cached fields from initFirst, so the ticker always reflects the stored
        // district.
        HashMap<String, String> map = new HashMap<>();
        map.put("city_id", city_id);
        map.put("district_id", district_id);
        map.put("district_name", district_name);
        WebUtil.getInstance().Post(null, "Api&c=Order&a=GetLastFinishOrdersInfoByCity", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                // If the reply cannot be parsed, the empty string goes to dataToList, and the null
                // check below handles a null result.
                String list = "";
                try {
                    JSONObject jsonObject = JSONObject.parseObject(data);
                    list = jsonObject.getString("orders");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                List<RollInfoBean> lists = JsonUtil.dataToList(list, RollInfoBean.class);
                List strs = new ArrayList<String>();
                if (lists != null) {
                    for (int i = 0; i < lists.size(); i++) {
                        // Each ticker line joins the user name, the order type and the delivery
                        // minutes.
                        strs.add(lists.get(i).getUser_name() + "使用" + lists.get(i).getType_name() + "下了一个单,"
                                + lists.get(i).getMin() + "分钟送达");
                    }
                }
                if (strs.size() > 0) {
                    tv_newuser.setData(strs);
                    tv_newuser.setColorId(mActivity.getResources().getColor(R.color.txt333));
                    ll_newuser.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the row's space when there is nothing to show.
                    ll_newuser.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFail(String msg, String code) {
            }
        });

    }

    /**
     * 在地图搜索框输入要搜索的关键字
     */
    protected void doSearchQueryByKey(String c_id, String keyword) {
        Log.e(TAG, "切换城市");
        pop.show();
        // Searches the district name as a keyword in city c_id, first page only, up to 10 items,
        // limited to that city; the progress pop stays up until the listener answers.
        query = new PoiSearch.Query(keyword, "", c_id);
        query.setPageSize(10);// 每页最多返回多少条poiitem
        query.setPageNum(0);//查询第一页
        query.setCityLimit(true);
        poiSearch = new PoiSearch(mContext, query);
        poiSearch.setOnPoiSearchListener(new MyPoiSearchListener());
        poiSearch.searchPOIAsyn();
    }

    //切换城市
    private class MyPoiSearchListener implements PoiSearch.OnPoiSearchListener {
        @Override
        public void onPoiSearched(PoiResult poiResult, int rcode) {
            // Dismisses the progress first, so it closes for any result code. Only code 1000 with
            // a result for the current query is used, and a result for an older query is ignored.
            pop.dismiss();
            if (rcode == 1000) {
                if (poiResult != null && poiResult.getQuery() != null
                        && poiResult.getQuery().equals(query)) {

                    List<PoiItem> pois = poiResult.getPois();
                    if (pois != null && pois.size() > 0) {
                        // The first POI stands for the district: its point is converted with
                        // GDToBD for the gps parameter, its city name is mapped to an id, and its
                        // adcode serves as district_id.
                        double latitue = pois.get(0).getLatLonPoint().getLatitude();
                        double longitue = pois.get(0).getLatLonPoint().getLongitude();
                        LatLng latng = new LatLng(latitue, longitue);
                        String bdGps = LatLngUtils.GDToBD(latitue, longitue);
                        String cityname = pois.get(0).getCityName();
                        String cityid = CityDBUtil.getInstance().GetCityId(cityname);
                        String newdistrict_id = pois.get(0).getAdCode();
                        getServerNoIdentityList(bdGps, latng, cityid, newdistrict_id);
                    }

                }
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A second back press within 2500 ms of the toast exits, e.g. presses at t and t+1000
        // exit, while a press at t+3000 shows the toast again and restarts the window. Both cases
        // consume the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if ((System.currentTimeMillis() - exitTime) > 2500) {
                XToast.success(mActivity, "再按一次退出程序").show();
                exitTime = System.currentTimeMillis();
            } else {
                ActivityUtil.ExitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each call closes the previous socket and drops its listeners, then connects with them once.
     */
    public void initSocket() {
        Log.e(TAG, "Http_WebSocket:" + SharedUtil.getString("Http_WebSocket"));
        IO.Options opts = new IO.Options();
        // Connects over TLS on path /apt/ with the SSL context from Http and the platform's
        // default hostname check.
        opts.path = "/apt/";
        opts.sslContext = Http.genSSLSocketFactory();
        opts.hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        try {
            if (mSocket != null) {
                mSocket.disconnect().off();
            }
            // The URL comes from the Http_WebSocket preference; a malformed one ends in the catch
            // without connecting.
            mSocket = IO.socket(SharedUtil.getString("Http_WebSocket"), opts);
            mSocket.on(Socket.EVENT_CONNECT, (args) -> {
                Log.e(TAG, "--EVENT_CONNECT--");
                // Each connect, reconnects included, sends the login again while none is
                // confirmed.
                UserLogin();
            }).on(Socket.EVENT_CONNECT_ERROR, (args) -> {
                Exception e = (Exception) args[0];
                Log.e(TAG, "--EVENT_CONNECT_ERROR--" + e.getMessage());
            }).on(Socket.EVENT_DISCONNECT, (args) -> {
                Log.e(TAG, "--EVENT_DISCONNECT--");
                // Clearing the flag lets the next onResume open a fresh connection.
                isUserConnect = false;
            }).on(Socket.EVENT_ERROR, (arg) -> {
                try {
                    Exception e = (Exception) arg[0];
                    Log.e(TAG, "--EVENT_ERROR-" + e.getMessage());
                } catch (ArrayIndexOutOfBoundsException e) {
                }
            }).on("loginSuccess", (args) -> {
                isUserConnect = true;
            }).on("loginFail", (args) -> {
                Log.e(TAG, "loginFail--call:");
                isUserConnect = false;
            }).on("userPush", (args) -> {
                try {
                    // Expects an org.json object with title as the order id and content as the
                    // text; a missing argument is ignored and a missing key is logged.
                    org.json.JSONObject json = (org.json.JSONObject) args[0];
                    String order_id = json.getString("title");
                    String message = json.getString("content");
                    Log.e(TAG, "userPush--content:" + message);
                    EventOrderMsgBean bean = new EventOrderMsgBean();
                    bean.setOrder_id(order_id);
                    bean.setMessage(message);
                    bean.setMsg_type("userPush");
                    // EventBus carries the message to its subscribers, tagged with msg_type
                    // userPush.
                    EventBus.getDefault().post(bean);
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                    Log.e(TAG, "userPush--JSONException:" + e.getMessage());
                } catch (ArrayIndexOutOfBoundsException e) {
                }
            });
            mSocket.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public void UserLogin() {
        // Sends login with user_id and user_token from preferences. It needs mSocket set and does
        // nothing when logged out or already confirmed.
        if (UserUtil.isLogin() && !isUserConnect) {
            org.json.JSONObject map_user = new org.json.JSONObject();
            try {
                map_user.put("user_id", SharedUtil.getString("userid"));
                map_user.put("user_token", SharedUtil.getString("usertoken"));
                Log.e(TAG, "UserLogin:" + mSocket.connected());
                mSocket.emit("login", map_user);
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void geoSearch() {
        // Reverse-geocodes latLng, which must be set first, within 5000 m in AMap coordinates;
        // results arrive in onRegeocodeSearched.
        geocoderSearch = new GeocodeSearch(mContext);
        LatLonPoint point = new LatLonPoint(latLng.latitude, latLng.longitude);
        RegeocodeQuery query = new RegeocodeQuery(point, 5000, GeocodeSearch.AMAP);
        //经纬度查询地址
        geocoderSearch.getFromLocationAsyn(query);
        //设置反地理编码回调
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rcode) {
        // Only logs: district, adcode, city and city id are locals that shadow the fields, so no
        // state changes here.
        Log.e(TAG, "反查询成功=" + rcode);
        if (rcode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null) {
                String district_name = result.getRegeocodeAddress().getDistrict();
                String adcode = result.getRegeocodeAddress().getAdCode();
                String city = result.getRegeocodeAddress().getCity();
                String city_id = CityDBUtil.getInstance().GetCityId(city);
                Log.e(TAG, latLng.latitude + "----longitude=" + latLng.longitude);
                Log.e(TAG, "---district_id=" + adcode + "---district_name=" + district_name + "---city=" + city + "---city_id=" + city_id);
            }
        }
    }

    /**
     * Called from tab() to add extra fragments to fmList after paoTuiOrderFM, before the adapter
     * is filled.
     */
    public abstract void initSubAc();

    public abstract void toMallAc();

    /**
     * Receives seller_id as set from a type "2" banner.
     */
    public abstract void toSellerAc(String seller_id);

    /**
     * Gates goToAc for the same code; a true result lets onClick and BannerClick navigate right
     * away.
     */
    public abstract boolean isSubLogin(int position);

}
