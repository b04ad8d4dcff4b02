// Stand-in for the NetEase IM SDK (nimlib) entry point: init, services (all served by the in-memory NimLocal),
// notification switches.
package com.netease.nimlib.sdk;

import android.content.Context;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NIMClient {
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NimLocal.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (info != null) {
            NimLocal.login(info.getAccount());
        }
        if (options != null) {
            NimLocal.statusBarConfig = options.statusBarNotificationConfig;
        }
    }

    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(NimLocal.INSTANCE);
    }

    public static void toggleNotification(boolean on) {
        NimLocal.notificationOn = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        NimLocal.statusBarConfig = config;
    }

    public static String getCurrentAccount() {
        return NimLocal.account;
    }

    /** Used by the UI kit's login and logout: the SDK's auth step, with no server to ask. */
    public static void setCurrentAccount(String account) {
        NimLocal.login(account);
    }
}
