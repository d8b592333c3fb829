package com.fenvobex.commonuser.activity;

import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvobex.commonlib.base.MyBaseActivity;
import com.fenvobex.commonlib.util.WebUtil;
import com.fenvobex.commonuser.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 指定跑男: the runners the user can designate; the one tapped is returned as receive_specify (its
 * id) and receive_specifyName.
 */
public class SubTransRunnerAc extends MyBaseActivity {

    @Override
    public int getLayout() {
        return R.layout.ac_lv_title;
    }

    @Override
    public void initView() {
        SetTitle("指定跑男");
        ListView lv = findViewById(R.id.lv);
        lv.setEmptyView(findViewById(R.id.tv_empty));
        pop.show();
        WebUtil.getInstance().Post(pop, "Api&c=UserRider&a=getSpecifyRunnerList", new HashMap<>(), new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                List<JSONObject> list = JSON.parseArray(data, JSONObject.class);
                lv.setAdapter(new SimpleAdapter(mActivity, list, R.layout.item_two_text,
                        new String[]{"nickname", "phone"}, new int[]{R.id.tv_name, R.id.tv_phone}));
                lv.setOnItemClickListener((parent, view, position, id) -> {
                    Map<String, String> map = new HashMap<>();
                    map.put("receive_specify", list.get(position).getString("rider_id"));
                    map.put("receive_specifyName", list.get(position).getString("nickname"));
                    FinishBack(map);
                });
            }

            @Override
            public void onFail(String message, String code) {
            }
        });
    }
}
