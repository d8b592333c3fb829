package com.fenvobex.commonlib.base;

import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvobex.commonlib.R;
import com.fenvobex.commonlib.util.WebUtil;

import java.util.List;
import java.util.Map;

/**
 * A titled list of two-text rows (ac_lv_title, item_two_text) with its empty view.
 */
public abstract class TwoTextListAc extends MyBaseActivity {
    protected ListView lv;

    @Override
    public int getLayout() {
        return R.layout.ac_lv_title;
    }

    /** Shows the rows: the values of key name in the first text, of key value in the second. */
    protected void show(List<? extends Map<String, ?>> rows, String name, String value) {
        lv = findViewById(R.id.lv);
        lv.setAdapter(new SimpleAdapter(mActivity, rows, R.layout.item_two_text,
                new String[]{name, value}, new int[]{R.id.tv_name, R.id.tv_phone}));
    }

    /** Posts the route and shows the rows it answers, once got has seen them; the empty view when it fails. */
    protected void load(String route, Map<String, String> map, String name, String value) {
        lv = findViewById(R.id.lv);
        pop.show();
        WebUtil.getInstance().Post(pop, route, map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                List<JSONObject> rows = JSON.parseArray(data, JSONObject.class);
                got(rows);
                show(rows, name, value);
            }

            @Override
            public void onFail(String message, String code) {
                lv.setEmptyView(findViewById(R.id.tv_empty));
            }
        });
    }

    /** The rows answered, before they are shown. */
    protected void got(List<JSONObject> rows) {
    }
}
