/*
 * Caches the screen width and height once init reads them from display metrics. The status and
 * navigation bar heights are read from the platform's dimension resources on each call. The size
 * getters return 0 until init has run, and they keep the values from that call.
 */
package com.dorrivel.lib.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels, read by init.
 */
public class ScreenUtils {
    /**
     * Set only by init, and 0 before it.
     */
    private static int screenWidth;
    private static int screenHeight;

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static int getStatusBarHeight(Context context) {
        return dimen(context.getResources(), "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimen(context.getResources(), "navigation_bar_height");
    }

    /**
     * getIdentifier returns 0 when the platform does not define the name, so 0 is returned instead
     * of the lookup throwing.
     */
    private static int dimen(Resources resources, String name) {
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
