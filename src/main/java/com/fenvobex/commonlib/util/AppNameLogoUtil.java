package com.fenvobex.commonlib.util;

import com.fenvobex.commonlib.base.BaseApplication;

public class AppNameLogoUtil {
    /**
     * The app's icon, as the manifest names it.
     */
    public static int getAppLogo() {
        return BaseApplication.app.getApplicationInfo().icon;
    }
}
