/*
 * Checks the login screen against the test server. An empty password is refused on the screen, a
 * wrong one is refused by the server, and the right one finishes the screen with OK and stores the
 * session. `logIn` repeats the successful path for other tests.
 */
package com.fenvobex.commonuser.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.fenvobex.commonlib.util.UserUtil;
import com.fenvobex.commonlib.utils.SharedUtil;
import com.fenvobex.commonuser.AppTestBase;
import com.fenvobex.commonuser.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginAcTest extends AppTestBase {

    /** Logs in through the login screen, as the screens that need a user start it. */
    public static void logIn(String phone) {
        // Every account here uses the same password, and waiting for the screen to finish is the
        // sign that the login succeeded.
        LoginAc ac = Robolectric.buildActivity(LoginAc.class).setup().get();
        ((TextView) ac.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) ac.findViewById(R.id.et_password)).setText("123456");
        click(ac.findViewById(R.id.btn_ok));
        waitFor(ac::isFinishing);
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneLogsIn() {
        LoginAc ac = Robolectric.buildActivity(LoginAc.class).setup().get();
        ((TextView) ac.findViewById(R.id.et_phone)).setText("13800000002");
        click(ac.findViewById(R.id.btn_ok));
        // With the password box empty, the screen refuses at once with the toast.
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());

        ((TextView) ac.findViewById(R.id.et_password)).setText("654321");
        click(ac.findViewById(R.id.btn_ok));
        // The server's refusal arrives asynchronously, so the test waits for its toast.
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a wrong password, the screen must neither finish nor leave a user logged in.
        assertFalse(ac.isFinishing() || UserUtil.isLogin());

        ((TextView) ac.findViewById(R.id.et_password)).setText("123456");
        click(ac.findViewById(R.id.btn_ok));
        waitFor(ac::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(ac).getResultCode());
        // The session keys are joined into one string so a single assert shows every stored value;
        // `headportrait` is stored empty for this account.
        String session = "";
        for (String key : new String[]{"userid", "usertoken", "nick", "nick2", "bound_phone", "headportrait", "agent"}) {
            session += key + "=" + SharedUtil.getString(key) + " ";
        }
        assertEquals("userid=1002 usertoken=tk1002 nick=李四 nick2=李四 bound_phone=13800000002 headportrait= agent=0 ", session);
    }
}
