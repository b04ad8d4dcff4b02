/*
 * Keeps the application context in a static field from onCreate on, so code without a Context can
 * reach it; getAppContext returns null before then.
 */
package com.dorrivel.lib;

import android.app.Application;
import android.content.Context;

public class SimpleApplication extends Application {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
