package com.dorrivel.testsupport;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Mall screen tests: the stand-in server from its seed, user 1001 logged in. */
public final class MallScreens {
    private MallScreens() {
    }

    public static Application start() throws Exception {
        Application app = AccountScreens.freshServer();
        AccountScreens.loggedIn("1001", "13800000001");
        return app;
    }

    /** Opens the screen; the app's Application puts it on the activity stack. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }
}
