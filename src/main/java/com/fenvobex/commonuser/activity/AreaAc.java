/*
 * Lets the user pick a business district in the city named by the "city_name" and "city_id" intent
 * extras, then returns the choice to the calling screen. initView sets the title and posts the
 * city id to the server. On success, the returned districts fill the list, and a tap hands the
 * city name, district name and district id to FinishBack. When querySubDistrict runs, an AMap
 * district search for the city replaces that list with the city's sub-districts. The callback
 * stores each sub-district list by adcode in subDistrictMap, and setSpinnerView shows their names;
 * a tap there returns the result through setResult. Both paths replace the same ListView's adapter
 * and click listener, so whichever runs last decides what a tap returns.
 */
package com.fenvobex.commonuser.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.fenvobex.commonlib.base.MyBaseActivity;
import com.fenvobex.commonlib.util.WebUtil;
import com.fenvobex.commonlib.utils.ActivityUtil;
import com.fenvobex.commonlib.utils.JsonUtil;
import com.fenvobex.commonuser.R;
import com.fenvobex.commonuser.adapter.DistrictAdapter;
import com.fenvobex.commonuser.adapter.StringAdapter;
import com.fenvobex.commonuser.bean.DistrictBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AreaAc extends MyBaseActivity implements DistrictSearch.OnDistrictSearchListener {
    /**
     * Bound by resource id 2402 and filled by both the server path and the AMap path.
     */
    @BindView(2402)
    ListView lv_area;

    /**
     * Replaced on each successful server answer; the click listener indexes it by list position,
     * so it must stay in the same order the adapter was given.
     */
    List<DistrictBean> list;

    List<String> listArea;
    //获取城市id
    String city_id;
    String city_name;

    /**
     * Only the first successful search sets currentDistrictItem; later results only add entries to
     * subDistrictMap.
     */
    private boolean isInit = false;
    /**
     * Keyed by adcode; a repeated adcode overwrites the earlier sub-district list.
     */
    private Map<String, List<DistrictItem>> subDistrictMap = new HashMap<>();
    private DistrictItem currentDistrictItem = null;


    @Override
    public int getLayout() {
        return R.layout.ac_listview;
    }

    @Override
    public void initView() {

        // A missing extra leaves city_name null, which makes querySubDistrict throw at its first
        // contains call.
        city_name = getIntent().getStringExtra("city_name");
        SetTitle(city_name);
        city_id = getIntent().getStringExtra("city_id");
        getDistrictByCity();
    }

    /*根据城市获取商圈*/
    private void getDistrictByCity() {
        HashMap<String, String> map = new HashMap<>();
        map.put("city_id", city_id);
        WebUtil.getInstance().Post(null, "Api&c=Common&a=getDistrictByCity", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String response) {
                // The adapter is built afresh on each success, so the rows always match the list
                // just parsed.
                list = JsonUtil.dataToList(response, DistrictBean.class);
                DistrictAdapter districtAdapter = new DistrictAdapter(mActivity);
                lv_area.setAdapter(districtAdapter);
                districtAdapter.addData(list);
                lv_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Map<String, String> map1 = new HashMap<>();
                        map1.put("city_name", city_name);
                        // Reads from the list field, which holds the rows shown, so position maps
                        // straight to a DistrictBean.
                        map1.put("district_name", list.get(position).getDistrict_name());
                        map1.put("district_id", list.get(position).getDistrict_id());
                        FinishBack(map1);
                    }
                });
            }

            @Override
            public void onFail(String msg, String code) {

            }
        });
    }


    private void querySubDistrict() {
        // 异步查询行政区
        DistrictSearch search = new DistrictSearch(this);
        search.setOnDistrictSearchListener(this);// 设置回调
        // 直辖市按城区查询
        DistrictSearchQuery query = new DistrictSearchQuery();
        // Municipalities are searched by their urban area, e.g. "北京市" contains "北京" and becomes
        // "北京城区". The field itself is rewritten, so the name returned on a later tap is the
        // rewritten one.
        if (city_name.contains("上海市")) {
            city_name = "上海城区";
        }
        if (city_name.contains("北京")) {
            city_name = "北京城区";
        }

        if (city_name.contains("重庆")) {
            city_name = "重庆城区";
        }

        if (city_name.contains("天津")) {
            city_name = "天津城区";
        }
        query.setKeywords(city_name);//传入关键字
        search.setQuery(query);
        search.searchDistrictAsyn();// 开始搜索
    }

    /**
     * 获取搜索下级行政区的结果回调
     *
     * @param districtResult 行政区查询结果类
     */
    @Override
    public void onDistrictSearched(DistrictResult districtResult) {
        List<DistrictItem> subDistrict = null;
        // Only error code 1000 counts as a result; a null result or any other code leaves
        // subDistrict null, and setSpinnerView then leaves the list unchanged.
        if (districtResult != null && districtResult.getAMapException().getErrorCode() == 1000) {
            //getDistrict()获取行政区数据的
            List<DistrictItem> districtItemList = districtResult.getDistrict();
            if (!isInit) {
                isInit = true;

                // Takes the first returned item, so an empty item list would throw here.
                currentDistrictItem = districtItemList.get(0);
            }

            // 以下代码为解析获取下级行政区列表
            for (int i = 0; i < districtItemList.size(); i++) {
                DistrictItem districtItem = districtItemList.get(i);
                subDistrictMap.put(districtItem.getAdcode(), districtItem.getSubDistrict());
            }

            // Looks up the sub-districts of the item fixed on first init, not necessarily of the
            // latest result.
            subDistrict = subDistrictMap.get(currentDistrictItem.getAdcode());
        }
        setSpinnerView(subDistrict);
    }


    private void setSpinnerView(final List<DistrictItem> subDistrictList) {
        // A null or empty list changes nothing, so the server districts stay on screen.
        if (subDistrictList != null && subDistrictList.size() > 0) {
            listArea = new ArrayList<>();
            String str = "";
            for (int i = 0; i < subDistrictList.size(); i++) {// 循环遍历下级行政区列表
                listArea.add(subDistrictList.get(i).getName());
                str = subDistrictList.get(i).getName() + "---" + subDistrictList.get(i).getAdcode();
                Log.e("str", str);
            }
            final StringAdapter stringAdapter = new StringAdapter(this, 2);
            lv_area.setAdapter(stringAdapter);
            stringAdapter.addData(listArea);
            lv_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String district_name = "";
                    // Scans every sub-district for the tapped name; if two share a name, the last
                    // match's adcode wins.
                    for (DistrictItem districtItem : subDistrictList) {
                        if (listArea.get(position).equals(districtItem.getName())) {
                            district_name = districtItem.getAdcode();
                        }
                    }
                    Intent i = new Intent();
                    i.putExtra("city_name", city_name);
                    i.putExtra("district_id", listArea.get(position));
                    i.putExtra("district_name", district_name);
                    setResult(RESULT_OK, i);
                    ActivityUtil.FinishAct(mActivity);
                }
            });
        }
    }
}
