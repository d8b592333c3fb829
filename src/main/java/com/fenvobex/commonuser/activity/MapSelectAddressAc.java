/*
 * Lets the user fix a place on the map and hands it back to the caller. initView reads the
 * starting values from the intent, wires the result list and the map, and moves the camera to
 * startPoint. Each time the camera stops, geoSearch records the centre as point and
 * reverse-geocodes it to refresh city, district and township, and also the shown name unless
 * keepAddr is set. search fills lv_poi with keyword results, and picking one moves the camera,
 * which runs geoSearch again. confirm checks the fields, converts point to the BD system and
 * returns it; in edit mode it posts it to the server first.
 */
package com.fenvobex.commonuser.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.fenvobex.commonlib.base.MyBaseActivity;
import com.fenvobex.commonlib.bean.MyAddressBean;
import com.fenvobex.commonlib.util.CityDBUtil;
import com.fenvobex.commonlib.util.LatLngUtils;
import com.fenvobex.commonlib.util.WebUtil;
import com.fenvobex.commonlib.utils.ActivityUtil;
import com.fenvobex.commonlib.utils.SharedUtil;
import com.fenvobex.commonlib.view.XToast;
import com.fenvobex.commonuser.R;
import com.fenvobex.commonlib.adapter.BaseLvAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks a place: from a keyword search in the city, or the place under the map's centre, found by
 * reverse geocoding when the map stops moving; plus house number (addr_detail), contact and phone.
 * Returns it as extras and as the MyAddressBean "bean". With from_no_man "yes_edit" it is first
 * saved as a new saved address.
 */
public class MapSelectAddressAc extends MyBaseActivity implements View.OnClickListener {

    MapView mapView;
    AMap aMap;
    EditText et_search, et_addr_detail, et_name, et_phone;
    TextView tv_addr, tv_detail;
    ListView lv_poi;
    BaseLvAdapter<PoiItem> poiAdapter;
    PoiSearch.Query query;
    /**
     * Only district_id starts as ""; the others take the intent extras, which may be null.
     * district_id is never read from the intent, so it stays "" until a reverse geocode answers,
     * and a confirm before that sends it empty.
     */
    String addr, detail, city_name, district_name, township, district_id = "";
    /**
     * The chosen point (GD), the map's centre once it stopped.
     */
    LatLng point;
    /**
     * Set when the place was given or picked from the list: the next reverse geocode then only
     * fills city and district and keeps its name.
     */
    boolean keepAddr;

    @Override
    public int getLayout() {
        return R.layout.ac_mapselectaddress;
    }

    @Override
    public void initView() {
        // isEdit decides both this title and whether confirm posts to the server before returning.
        SetTitle(isEdit() ? "添加地址" : "选择地址");
        mapView = findViewById(R.id.map);
        et_search = findViewById(R.id.et_search);
        et_addr_detail = findViewById(R.id.et_addr_detail);
        et_name = findViewById(R.id.et_name);
        et_phone = findViewById(R.id.et_phone);
        tv_addr = findViewById(R.id.tv_addr);
        tv_detail = findViewById(R.id.tv_detail);
        lv_poi = findViewById(R.id.lv_poi);
        findViewById(R.id.tv_search).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);

        addr = getIntent().getStringExtra("addr");
        detail = getIntent().getStringExtra("detail");
        city_name = getIntent().getStringExtra("my_city");
        district_name = getIntent().getStringExtra("district_name");
        township = getIntent().getStringExtra("township");
        et_addr_detail.setText(getIntent().getStringExtra("addr_detail"));
        et_name.setText(getIntent().getStringExtra("name"));
        et_phone.setText(getIntent().getStringExtra("phone"));
        // Shows the caller's addr and detail before any lookup has answered.
        showPlace();

        poiAdapter = new BaseLvAdapter<PoiItem>(mActivity, R.layout.item_two_text) {
            @Override
            protected void bind(View view, PoiItem item, int position) {
                ((TextView) view.findViewById(R.id.tv_name)).setText(item.getTitle());
                ((TextView) view.findViewById(R.id.tv_phone)).setText(item.getSnippet());
            }
        };
        lv_poi.setAdapter(poiAdapter);
        // keepAddr is set before the camera moves, so the geoSearch that the move starts keeps the
        // picked title and snippet and only updates city, district and township; hiding the list
        // shows the map again.
        lv_poi.setOnItemClickListener((parent, view, i, l) -> {
            PoiItem poi = poiAdapter.getList().get(i);
            addr = poi.getTitle();
            detail = poi.getSnippet();
            keepAddr = true;
            showPlace();
            lv_poi.setVisibility(View.GONE);
            LatLonPoint p = poi.getLatLonPoint();
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(p.getLatitude(), p.getLongitude()), 16));
        });

        // The map view gets no saved state here; onResume, onPause and onDestroy below forward the
        // activity's lifecycle to it.
        mapView.onCreate(null);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
            }

            // Only the end of a move is handled, so a drag costs one lookup and not one for each
            // frame.
            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                geoSearch(position.target);
            }
        });
        // With no start point the camera stays where the map opens, and point stays null until the
        // user moves the map; confirm refuses until then.
        LatLng start = startPoint();
        if (start != null) {
            // keepAddr is true only when the caller gave a name, so the lookup after this move
            // keeps that name; an empty addr lets the nearest place name the spot.
            keepAddr = !TextUtils.isEmpty(addr);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(start, 16));
        }
    }

    private boolean isEdit() {
        return "yes_edit".equals(getIntent().getStringExtra("from_no_man"));
    }

    /**
     * The given place ("lng,lat", BD), else the user's position (GD, from the caller or the last
     * fix); null when neither is known.
     */
    private LatLng startPoint() {
        // The extra is "lng,lat" in BD. For "116.40,39.91", bd[0] = 116.40 is the longitude and
        // bd[1] = 39.91 the latitude; BDToGD takes latitude first, and its answer is read latitude
        // first.
        String location = getIntent().getStringExtra("location");
        if (!TextUtils.isEmpty(location)) {
            String[] bd = location.split(",");
            String[] gd = LatLngUtils.BDToGD(Double.parseDouble(bd[1]), Double.parseDouble(bd[0])).split(",");
            return new LatLng(Double.parseDouble(gd[0]), Double.parseDouble(gd[1]));
        }
        // Zero for both means absent: the caller's lat/lng are used, else the stored gdlat/gdlng,
        // so a real 0,0 counts as unknown.
        double lat = getIntent().getDoubleExtra("lat", 0);
        double lng = getIntent().getDoubleExtra("lng", 0);
        // gdlng is read only when gdlat is non-empty, on the rule that the two are stored
        // together.
        if (lat == 0 && lng == 0 && !TextUtils.isEmpty(SharedUtil.getString("gdlat"))) {
            lat = Double.parseDouble(SharedUtil.getString("gdlat"));
            lng = Double.parseDouble(SharedUtil.getString("gdlng"));
        }
        return lat == 0 && lng == 0 ? null : new LatLng(lat, lng);
    }

    private void showPlace() {
        tv_addr.setText(addr);
        tv_detail.setText(detail);
    }

    /**
     * City, district and township of the centre; its nearest place names it unless keepAddr.
     */
    private void geoSearch(LatLng target) {
        // point is set at once, before the answer arrives, so confirm uses the latest centre even
        // while its lookup is still pending.
        point = target;
        GeocodeSearch geocodeSearch = new GeocodeSearch(mContext);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // A failed or empty answer leaves every field as it was and skips the reset of
                // keepAddr below, so the flag carries on to the next answer.
                if (rCode != 1000 || result == null || result.getRegeocodeAddress() == null) {
                    return;
                }
                RegeocodeAddress address = result.getRegeocodeAddress();
                city_name = address.getCity();
                district_name = address.getDistrict();
                // district_id takes the area code of the answer, not a name.
                district_id = address.getAdCode();
                township = address.getTownship();
                if (!keepAddr) {
                    List<PoiItem> pois = address.getPois();
                    // The first nearby POI names the place; with none, the township becomes the
                    // name and city plus district the detail.
                    addr = pois.size() > 0 ? pois.get(0).getTitle() : township;
                    detail = pois.size() > 0 ? pois.get(0).getSnippet() : city_name + district_name;
                    showPlace();
                }
                // Cleared after each answered lookup, so only one lookup after a pick or a given
                // start keeps the name; later drags rename the place.
                keepAddr = false;
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
            }
        });
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(target.latitude, target.longitude),
                1000, GeocodeSearch.AMAP));
    }

    /**
     * Keyword search within the current city; the results cover the map until one is picked.
     */
    private void search() {
        String key = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            XToast.error(mActivity, "请输入搜索关键字").show();
            return;
        }
        pop.show();
        // The search is limited to city_name. The query stays in a field so the listener can tell
        // its own answer from an earlier one.
        query = new PoiSearch.Query(key, "", city_name);
        // Only the first page of 20 results is asked for; no further pages are requested.
        query.setPageSize(20);
        query.setPageNum(0);
        query.setCityLimit(true);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rcode) {
                // The dialog is dismissed for every answer, stale ones included.
                pop.dismiss();
                // Answers to earlier searches are dropped.
                if (rcode != 1000 || result == null || !query.equals(result.getQuery())) {
                    return;
                }
                // Earlier results are replaced, not added to.
                poiAdapter.clear();
                poiAdapter.addData(result.getPois());
                lv_poi.setVisibility(View.VISIBLE);
                // An empty answer still shows the list, now empty, together with the toast.
                if (result.getPois().isEmpty()) {
                    XToast.error(mActivity, "没有找到相关地点").show();
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int rcode) {
            }
        });
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search) {
            search();
        } else if (v.getId() == R.id.btn_ok) {
            confirm();
        }
    }

    private void confirm() {
        String addr_detail = et_addr_detail.getText().toString().trim();
        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        // Checks run in order (place and point, contact, phone) and the first one missing shows
        // its toast; addr_detail may stay empty.
        if (TextUtils.isEmpty(addr) || point == null) {
            XToast.error(mActivity, "请选择地址").show();
            return;
        }
        if (TextUtils.isEmpty(name)) {
            XToast.error(mActivity, "请输入联系人").show();
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            XToast.error(mActivity, "请输入联系电话").show();
            return;
        }
        // The GDToBD answer is read longitude first, unlike the BDToGD answer above, so the
        // "location" extra keeps the same "lng,lat" form as the one this screen accepts.
        String location = LatLngUtils.GDToBD(point.latitude, point.longitude);
        // city_id is looked up from the city name through CityDBUtil.
        String city_id = CityDBUtil.getInstance().GetCityId(city_name);
        MyAddressBean bean = new MyAddressBean();
        bean.setAddr(addr);
        bean.setDetail(detail);
        bean.setAddr_detail(addr_detail);
        bean.setReceiver(name);
        bean.setPhone(phone);
        bean.setLongitude(location.split(",")[0]);
        bean.setLatitude(location.split(",")[1]);
        bean.setCity_id(city_id);
        bean.setDistrict_id(district_id);

        // intent is the base class's field; it is filled before the post, so onSuccess returns
        // these same extras.
        intent = new Intent();
        intent.putExtra("addr", addr);
        intent.putExtra("addr_detail", addr_detail);
        intent.putExtra("detail", detail);
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        intent.putExtra("location", location);
        intent.putExtra("city_id", city_id);
        intent.putExtra("city_name", city_name);
        intent.putExtra("district_id", district_id);
        intent.putExtra("district_name", district_name);
        intent.putExtra("township", township);
        intent.putExtra("bean", bean);
        // Outside edit mode nothing is sent and the place returns at once.
        if (!isEdit()) {
            setResult(RESULT_OK, intent);
            ActivityUtil.FinishAct(mActivity);
            return;
        }
        // The server gets the bean's BD longitude and latitude strings, not point.
        Map<String, String> map = new HashMap<>();
        map.put("addr", addr);
        map.put("detail", detail);
        map.put("addr_detail", addr_detail);
        map.put("receiver", name);
        map.put("phone", phone);
        map.put("longitude", bean.getLongitude());
        map.put("latitude", bean.getLatitude());
        map.put("city_id", city_id);
        map.put("district_id", district_id);
        pop.show();
        WebUtil.getInstance().Post(pop, "Mall&c=User&a=addUserAddr", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                XToast.success(mActivity, "添加成功").show();
                // RESULT_OK comes only after the server accepts; on failure the screen stays open
                // with a toast, so the user can try again.
                setResult(RESULT_OK, intent);
                ActivityUtil.FinishAct(mActivity);
            }

            @Override
            public void onFail(String message, String code) {
                XToast.error(mActivity, message).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity's own pause.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the activity's own teardown.
        mapView.onDestroy();
        super.onDestroy();
    }
}
