/*
 * Lists the runners from the server in a two-text list and, when one is tapped, closes the screen
 * returning that runner's rider_id and nickname; the tap handler is only set once the list arrives
 * through got.
 */
package com.fenvobex.commonuser.activity;

import com.alibaba.fastjson.JSONObject;
import com.fenvobex.commonlib.base.TwoTextListAc;
import com.fenvobex.commonuser.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 指定跑男: the runners the user can designate; the one tapped is returned as receive_specify (its
 * id) and receive_specifyName.
 */
public class SubTransRunnerAc extends TwoTextListAc {

    @Override
    public void initView() {
        SetTitle("指定跑男");
        load("Api&c=UserRider&a=getSpecifyRunnerList", new HashMap<>(), "nickname", "phone");
        lv.setEmptyView(findViewById(R.id.tv_empty));
    }

    @Override
    protected void got(List<JSONObject> list) {
        lv.setOnItemClickListener((parent, view, position, id) -> {
            Map<String, String> map = new HashMap<>();
            // position indexes the list handed to got, so the rows must be in that list's order.
            map.put("receive_specify", list.get(position).getString("rider_id"));
            map.put("receive_specifyName", list.get(position).getString("nickname"));
            FinishBack(map);
        });
    }
}
