package com.fenvobex.commonlib.utils;

import android.app.Activity;

import com.fenvobex.commonlib.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class ActivityUtil {
    /**
     * The open screens, kept by MyBaseActivity, so that ExitApp can close them all.
     */
    public static List<Activity> activities = new ArrayList<>();

    /**
     * The last part of the package name, which tells this build from the special ones.
     */
    public static String getAppLastName() {
        String name = BaseApplication.app.getPackageName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    public static void FinishAct(Activity activity) {
        activity.finish();
    }

    public static void ExitApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
