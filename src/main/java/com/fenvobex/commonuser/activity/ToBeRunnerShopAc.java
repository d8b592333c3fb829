/*
 * Collects an applicant's name, phone and city, with phone and city prefilled from shared
 * preferences, and posts them with the kind from the tobe extra as a join application. Success
 * shows a notice and closes the screen; failure shows the server message and keeps the form.
 */
package com.fenvobex.commonuser.activity;

import android.widget.EditText;

import com.fenvobex.commonlib.base.MyBaseActivity;
import com.fenvobex.commonlib.util.WebUtil;
import com.fenvobex.commonlib.utils.ActivityUtil;
import com.fenvobex.commonlib.utils.SharedUtil;
import com.fenvobex.commonlib.view.XToast;
import com.fenvobex.commonuser.R;

import java.util.HashMap;

/**
 * The application to become a runner or a shop (extra "tobe": "runner" / "shop"): name, phone and
 * city go to the server for the operator's review.
 */
public class ToBeRunnerShopAc extends MyBaseActivity {
    EditText et_name;
    EditText et_phone;
    EditText et_city;

    @Override
    public int getLayout() {
        return R.layout.ac_tobe;
    }

    @Override
    public void initView() {
        // Any tobe value other than "shop", including none, gives the runner title.
        SetTitle("shop".equals(getIntent().getStringExtra("tobe")) ? "成为商家" : "成为跑男");
        et_name = findViewById(R.id.et_name);
        et_phone = findViewById(R.id.et_phone);
        et_city = findViewById(R.id.et_city);
        et_phone.setText(SharedUtil.getString("bound_phone"));
        et_city.setText(SharedUtil.getString("city_name"));
        findViewById(R.id.btn_ok).setOnClickListener(v -> apply());
    }

    private void apply() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", getIntent().getStringExtra("tobe"));
        map.put("name", et_name.getText().toString().trim());
        map.put("phone", et_phone.getText().toString().trim());
        map.put("city", et_city.getText().toString().trim());
        // Values are trimmed first, so a field of only spaces counts as empty and stops the
        // request before any network call.
        if (map.containsValue("")) {
            XToast.error(mActivity, "请填写姓名、手机号和城市").show();
            return;
        }
        pop.show();
        WebUtil.getInstance().Post(pop, "Api&c=User&a=applyJoin", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                XToast.success(mActivity, "申请已提交，请等待审核").show();
                ActivityUtil.FinishAct(mActivity);
            }

            @Override
            public void onFail(String message, String code) {
                XToast.error(mActivity, message).show();
            }
        });
    }
}
