/*
 * Runs WebUtil.Post against the test server and checks what reaches each callback. Success passes
 * the data part and "ok", and failure passes the message and code; an unknown route and a stopped
 * server both end as code 404. It also checks that SharedUtil reads unset and null settings as
 * empty strings.
 */
package com.fenvobex.commonlib.util;

import static org.junit.Assert.assertEquals;

import com.fenvobex.commonlib.utils.SharedUtil;
import com.fenvobex.commonuser.AppTestBase;

import org.junit.Test;

import java.util.HashMap;

public class WebUtilTest extends AppTestBase {
    /**
     * Slot 0 holds the data or the message and slot 1 holds "ok" or the code; a non-null slot 1
     * means a callback ran.
     */
    private final String[] got = new String[2];

    private void post(String route) {
        // Reset first so that waitFor does not see the previous call's result.
        got[0] = got[1] = null;
        WebUtil.getInstance().Post(null, route, new HashMap<>(), new WebUtil.MyCallback() {
            @Override
            public void onSuccess(String data) {
                got[0] = data;
                got[1] = "ok";
            }

            @Override
            public void onFail(String message, String code) {
                got[0] = message;
                got[1] = code;
            }
        });
        waitFor(() -> got[1] != null);
    }

    @Test
    public void handsOnTheDataPartOrTheFailureWithItsCode() {
        login("1002");
        post("Api&c=UserRider&a=userBlackList");
        assertEquals("[]", got[0]);
        assertEquals("ok", got[1]);

        // A token the server rejects yields its login message with code -101.
        SharedUtil.putString("usertoken", "wrong");
        post("Api&c=UserRider&a=userBlackList");
        assertEquals("请先登录", got[0]);
        assertEquals("-101", got[1]);

        post("Api&c=No&a=such");
        assertEquals("404", got[1]);

        server.stop();
        post("Api&c=UserRider&a=userBlackList");
        assertEquals("404", got[1]);
    }

    @Test
    public void aMissingSettingReadsEmpty() {
        assertEquals("", SharedUtil.getString("never_set"));
        // Storing null reads back as an empty string, not null.
        SharedUtil.putString("district_name", null);
        assertEquals("", SharedUtil.getString("district_name"));
    }
}
