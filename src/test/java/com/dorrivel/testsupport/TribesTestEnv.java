package com.dorrivel.testsupport;

import android.content.Context;

import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.stubserver.StubServer;

/**
 * Starts the business server stand-in from its seed data (the app reaches it by its own addresses) and stores user
 * 1001's login, so the app's own auto-login signs in on the first request.
 */
public final class TribesTestEnv {
    private TribesTestEnv() {
    }

    public static void start(Context context) throws Exception {
        StubServer.start();
        StubServer.reset();
        ToastUtil.cancel();
        SharedPrefs.getDefault(context).getPreferences().edit().putBoolean("isLogin", true).putInt("login_method", 0)
                .putString("account", "13800000001").putString("password", "pass1001").putString("user_id", "1001")
                .commit();
    }
}
