/*
 * Treats the user as logged in when both the stored user id and the stored token are non-empty.
 */
package com.fenvobex.commonlib.util;

import com.fenvobex.commonlib.utils.SharedUtil;

public class UserUtil {
    public static boolean isLogin() {
        return !SharedUtil.getString("userid").isEmpty() && !SharedUtil.getString("usertoken").isEmpty();
    }
}
