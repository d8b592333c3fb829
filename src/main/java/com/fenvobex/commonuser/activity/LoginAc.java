package com.fenvobex.commonuser.activity;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.fenvobex.commonlib.base.MyBaseActivity;
import com.fenvobex.commonlib.util.WebUtil;
import com.fenvobex.commonlib.utils.ActivityUtil;
import com.fenvobex.commonlib.utils.SharedUtil;
import com.fenvobex.commonlib.view.XToast;
import com.fenvobex.commonuser.R;

import java.util.HashMap;

/**
 * 登录: phone and password to the server; its answer is kept as the session and the screen
 * closes with RESULT_OK.
 */
public class LoginAc extends MyBaseActivity {
    /**
     * The session keys and the fields of the login answer they hold.
     */
    private static final String[][] KEYS = {{"userid", "user_id"}, {"usertoken", "token"}, {"nick", "nickname"},
            {"nick2", "nickname"}, {"bound_phone", "phone"}, {"headportrait", "headportrait"}, {"agent", "agent"},
            {"enterprise_user_id", "enterprise_user_id"}, {"enterprise_state", "enterprise_state"}};
    EditText et_phone;
    EditText et_password;

    @Override
    public int getLayout() {
        return R.layout.ac_login;
    }

    @Override
    public void initView() {
        SetTitle("登录");
        et_phone = findViewById(R.id.et_phone);
        et_password = findViewById(R.id.et_password);
        findViewById(R.id.btn_ok).setOnClickListener(v -> login());
    }

    private void login() {
        String phone = et_phone.getText().toString().trim();
        String password = et_password.getText().toString();
        if (phone.isEmpty() || password.isEmpty()) {
            XToast.error(mActivity, "请输入手机号和密码").show();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        pop.show();
        WebUtil.getInstance().Post(pop, "Api&c=User&a=login", map, new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                JSONObject user = JSONObject.parseObject(data);
                for (String[] key : KEYS) {
                    SharedUtil.putString(key[0], user.getString(key[1]));
                }
                setResult(RESULT_OK);
                ActivityUtil.FinishAct(mActivity);
            }

            @Override
            public void onFail(String message, String code) {
                XToast.error(mActivity, message).show();
            }
        });
    }

    /**
     * Logging out forgets the session and closes the order socket and drops its listeners; the home
     * opens it again, with its listeners once, for the next user.
     */
    public static void logout() {
        for (String[] key : KEYS) {
            SharedUtil.putString(key[0], "");
        }
        if (BaseUserHomeAc.mSocket != null) {
            BaseUserHomeAc.mSocket.disconnect().off();
        }
        BaseUserHomeAc.isUserConnect = false;
    }
}
