package com.fenvobex.commonlib.base;

import android.app.Application;

/**
 * The app's Application. It keeps the application context for the library's static helpers
 * (SharedUtil, ActivityUtil, the city table).
 */
public class BaseApplication extends Application {
    public static Application app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }
}
