package com.fenvobex.commonuser.activity;

import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvobex.commonlib.base.MyBaseActivity;
import com.fenvobex.commonlib.util.WebUtil;
import com.fenvobex.commonlib.utils.SharedUtil;
import com.fenvobex.commonuser.R;

import java.util.HashMap;
import java.util.List;

/**
 * The pricing rules of an order kind (extra "type", Http.type_*; "title": its tab title) in the
 * current city, as the server prices them.
 */
public class JiFeiGuiZeAc extends MyBaseActivity {

    @Override
    public int getLayout() {
        return R.layout.ac_lv_title;
    }

    @Override
    public void initView() {
        SetTitle(getIntent().getStringExtra("title") + "计费规则");
        ListView lv = findViewById(R.id.lv);
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "" + getIntent().getIntExtra("type", 0));
        map.put("city_id", SharedUtil.getString("city_id"));
        pop.show();
        WebUtil.getInstance().Post(pop, "Api&c=OrderPrice&a=getPriceRule", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                List<JSONObject> list = JSON.parseArray(data, JSONObject.class);
                lv.setAdapter(new SimpleAdapter(mActivity, list, R.layout.item_two_text,
                        new String[]{"name", "value"}, new int[]{R.id.tv_name, R.id.tv_phone}));
            }

            @Override
            public void onFail(String message, String code) {
                lv.setEmptyView(findViewById(R.id.tv_empty));
            }
        });
    }
}
