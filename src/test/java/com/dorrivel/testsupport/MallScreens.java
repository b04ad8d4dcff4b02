package com.dorrivel.testsupport;

import android.app.Application;

import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.BuildInfo;
import com.dorrivel.lib.util.ToastUtil;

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
}
