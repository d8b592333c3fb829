package com.fenvobex.commonuser.activity;

import com.fenvobex.commonlib.base.TwoTextListAc;
import com.fenvobex.commonlib.utils.SharedUtil;

import java.util.HashMap;

/**
 * The pricing rules of an order kind (extra "type", Http.type_*; "title": its tab title) in the
 * current city, as the server prices them.
 */
public class JiFeiGuiZeAc extends TwoTextListAc {

    @Override
    public void initView() {
        SetTitle(getIntent().getStringExtra("title") + "计费规则");
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "" + getIntent().getIntExtra("type", 0));
        map.put("city_id", SharedUtil.getString("city_id"));
        load("Api&c=OrderPrice&a=getPriceRule", map, "name", "value");
    }
}
