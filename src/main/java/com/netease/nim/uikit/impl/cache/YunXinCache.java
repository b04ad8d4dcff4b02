/*
 * Keeps process-wide static state for the logged-in user: the application context, the account,
 * which setAccount also passes to NimUIKit, and a fallback status-bar notification config.
 * initNotificationConfig applies the saved notification toggle to NIMClient, then applies the
 * stored status-bar config, or, when none is stored, the fallback, which it also saves.
 * setNotificationConfig has to run first for that fallback to be set. Any exception there is
 * printed and swallowed.
 */
package com.netease.nim.uikit.impl.cache;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.impl.UserPreferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * 数据缓存类
 * <p/>
 * 管理登录用户的数据与配置缓存。
 */
public class YunXinCache {
    private static Context context;

    private static String account;

    private static StatusBarNotificationConfig notificationConfig;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        // Keeps the application context rather than the one passed in, so the static field never
        // holds an Activity.
        context = ctx.getApplicationContext();
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        YunXinCache.account = account;
        NimUIKit.setAccount(account);
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public static void setNotificationConfig(StatusBarNotificationConfig config) {
        YunXinCache.notificationConfig = config;
    }

    public static void initNotificationConfig() {
        try {
            // 初始化消息提醒
            NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
            // 加载状态栏配置
            StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
            if (statusBarNotificationConfig == null) {
                statusBarNotificationConfig = getNotificationConfig();
                UserPreferences.setStatusConfig(statusBarNotificationConfig);
            }
            // 更新配置
            NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
