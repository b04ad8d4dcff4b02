package com.dorrivel.testsupport;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.BuildInfo;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.ToastUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Mall screen tests: what the app's Application sets up, the stand-in server from its seed, user 1001 logged in. */
public final class MallScreens {
    private MallScreens() {
    }

    public static Application start() throws Exception {
        ApiConfig.setEnvironment(BuildInfo.DEBUG, BuildInfo.BUILD_TYPE);
        Application app = AccountScreens.freshServer();
        AccountScreens.loggedIn("1001", "13800000001");
        ToastUtil.init(app);
        skin.support.SkinCompatManager.init(app);
        return app;
    }

    /** Opens the screen and puts it on the app's activity stack, as the app's Application does for every screen. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T screen = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        if (screen instanceof FragmentActivity) {
            ActivityStack.getInstance().pushActivity((FragmentActivity) screen);
        }
        return screen;
    }
}
