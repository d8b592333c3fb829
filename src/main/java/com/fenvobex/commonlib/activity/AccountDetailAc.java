package com.fenvobex.commonlib.activity;

import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvobex.commonlib.R;
import com.fenvobex.commonlib.base.MyBaseActivity;
import com.fenvobex.commonlib.util.WebUtil;

import java.util.HashMap;
import java.util.List;

/**
 * The user's bill: each change of the balance (recharges, payments, refunds) with its time and
 * amount, newest first as the server sends them.
 */
public class AccountDetailAc extends MyBaseActivity {

    @Override
    public int getLayout() {
        return R.layout.ac_lv_title;
    }

    @Override
    public void initView() {
        SetTitle("账单");
        ListView lv = findViewById(R.id.lv);
        pop.show();
        WebUtil.getInstance().Post(pop, "Api&c=Finance&a=getAccountDetail", new HashMap<>(), new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                List<JSONObject> list = JSON.parseArray(data, JSONObject.class);
                for (JSONObject item : list) {
                    item.put("name", item.getString("title") + "\n" + item.getString("time"));
                }
                lv.setEmptyView(findViewById(R.id.tv_empty));
                lv.setAdapter(new SimpleAdapter(mActivity, list, R.layout.item_two_text,
                        new String[]{"name", "money"}, new int[]{R.id.tv_name, R.id.tv_phone}));
            }

            @Override
            public void onFail(String message, String code) {
                lv.setEmptyView(findViewById(R.id.tv_empty));
            }
        });
    }
}
