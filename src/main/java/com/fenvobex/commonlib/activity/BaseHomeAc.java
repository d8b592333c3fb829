package com.fenvobex.commonlib.activity;

import com.alibaba.fastjson.JSONObject;
import com.fenvobex.commonlib.base.MyBaseActivity;
import com.fenvobex.commonlib.util.Http;
import com.fenvobex.commonlib.util.WebUtil;
import com.fenvobex.commonlib.utils.SharedUtil;

import java.util.HashMap;

/**
 * Base of the home: the subclass gives the layout and sets itself up in initAc; the service
 * phone of the user's city and district is kept as "Localphone" for dialling, and whether the
 * city opens 极速达 as Http.is_jisuda.
 */
public abstract class BaseHomeAc extends MyBaseActivity {

    public abstract int getSubLayout();

    public abstract void initAc();

    @Override
    public int getLayout() {
        return getSubLayout();
    }

    @Override
    public void initView() {
        initAc();
        getLocalphone(1, SharedUtil.getString("city_id"), SharedUtil.getString("city_name"),
                SharedUtil.getString("district_id"), SharedUtil.getString("district_name"));
    }

    /**
     * type: 1 for the stored place at the start, 2 after a city change (the phone does not
     * depend on it). The district's line, else the city's. Then the city's settings: whether 极速达 is open.
     */
    protected void getLocalphone(int type, String city_id, String city_name, String district_id, String district_name) {
        HashMap<String, String> map = new HashMap<>();
        map.put("city_id", city_id);
        map.put("city_name", city_name);
        map.put("district_id", district_id);
        map.put("district_name", district_name);
        WebUtil.getInstance().Post(null, "Api&c=Common&a=getLocalPhone", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                SharedUtil.putString("Localphone", JSONObject.parseObject(data).getString("phone"));
            }

            @Override
            public void onFail(String message, String code) {
            }
        });
        WebUtil.getInstance().Post(null, "Api&c=Common&a=getConfigByCity", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                Http.is_jisuda = JSONObject.parseObject(data).getIntValue("jsd_open") == 1;
            }

            @Override
            public void onFail(String message, String code) {
            }
        });
    }
}
