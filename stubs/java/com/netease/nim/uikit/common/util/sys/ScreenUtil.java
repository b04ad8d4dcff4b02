// Stand-in for the NetEase IM UI kit's screen metrics.
package com.netease.nim.uikit.common.util.sys;

import android.content.Context;
import android.content.res.Resources;

/**
 * Display size and dip2px use system resources, not the context's. A missing dimen gives 0.
 */
public class ScreenUtil {
    public static int getDisplayWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(float dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    private static int dimen(Context context, String name) {
        Resources r = context.getResources();
        int id = r.getIdentifier(name, "dimen", "android");
        return id > 0 ? r.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        return dimen(context, "status_bar_height");
    }

    public static int getNavBarHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }
}
