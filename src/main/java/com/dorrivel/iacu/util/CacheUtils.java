package com.dorrivel.iacu.util;

import android.content.Context;

import com.dorrivel.lib.util.FileUtils;

import java.io.File;

/**
 * Clears what the settings page's "清除缓存" row removes besides Glide's caches. Login data and
 * preferences stay.
 */
public class CacheUtils {

    /** Deletes everything in the app's internal cache dir. */
    public static void clearCache(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                FileUtils.deleteFolder(file);
            }
        }
    }

    /** Deletes the WebView's cached data (its cache databases). */
    public static void clearData(Context context) {
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
    }
}
