package com.fenvobex.commonlib.activity;

import com.alibaba.fastjson.JSONObject;
import com.fenvobex.commonlib.R;
import com.fenvobex.commonlib.base.TwoTextListAc;

import java.util.HashMap;
import java.util.List;

/**
 * The user's bill: each change of the balance (recharges, payments, refunds) with its time and
 * amount, newest first as the server sends them.
 */
public class AccountDetailAc extends TwoTextListAc {

    @Override
    public void initView() {
        SetTitle("账单");
        load("Api&c=Finance&a=getAccountDetail", new HashMap<>(), "name", "money");
    }

    @Override
    protected void got(List<JSONObject> rows) {
        for (JSONObject item : rows) {
            item.put("name", item.getString("title") + "\n" + item.getString("time"));
        }
        lv.setEmptyView(findViewById(R.id.tv_empty));
    }
}
