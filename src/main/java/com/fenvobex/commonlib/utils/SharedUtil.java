package com.fenvobex.commonlib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvobex.commonlib.base.BaseApplication;

/**
 * The app's settings and session values. A missing key reads as "", never null.
 */
public class SharedUtil {

    private static SharedPreferences sp() {
        return BaseApplication.app.getSharedPreferences("commonlib", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        String value = sp().getString(key, "");
        return value == null ? "" : value;
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }
}
