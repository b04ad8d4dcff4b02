// Stand-in for the NetEase IM UI kit's per-account preferences (notification switch, status-bar config),
// kept in SharedPreferences.
package com.netease.nim.uikit.impl;

import android.content.Context;
import android.content.SharedPreferences;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * Each account gets its own preferences file, named after the current account. Before login the
 * account is null, so the name ends in "null".
 */
public class UserPreferences {
    private static SharedPreferences prefs() {
        return NimUIKitImpl.getContext().getSharedPreferences("UIKit." + NimUIKitImpl.getAccount(), Context.MODE_PRIVATE);
    }

    public static void setNotificationToggle(boolean on) {
        prefs().edit().putBoolean("notification_toggle", on).apply();
    }

    public static boolean getNotificationToggle() {
        return prefs().getBoolean("notification_toggle", true);
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        SharedPreferences.Editor e = prefs().edit();
        if (config == null) {
            e.remove("status_ring").remove("status_vibrate");
        } else {
            e.putBoolean("status_ring", config.ring).putBoolean("status_vibrate", config.vibrate);
        }
        e.apply();
    }

    /** Null until a config was stored. */
    public static StatusBarNotificationConfig getStatusConfig() {
        SharedPreferences p = prefs();
        if (!p.contains("status_ring")) {
            return null;
        }
        // Ring and vibrate both default to true when missing.
        StatusBarNotificationConfig c = new StatusBarNotificationConfig();
        c.ring = p.getBoolean("status_ring", true);
        c.vibrate = p.getBoolean("status_vibrate", true);
        return c;
    }
}
