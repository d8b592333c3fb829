/*
 * Each method returns a short-length toast without showing it; the caller calls show.
 */
package com.fenvobex.commonlib.view;

import android.content.Context;
import android.widget.Toast;

public class XToast {
    public static Toast error(Context context, String msg) {
        return Toast.makeText(context, msg, Toast.LENGTH_SHORT);
    }

    public static Toast success(Context context, String msg) {
        return Toast.makeText(context, msg, Toast.LENGTH_SHORT);
    }
}
