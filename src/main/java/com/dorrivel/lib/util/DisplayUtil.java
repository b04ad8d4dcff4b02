package com.dorrivel.lib.util;

import android.content.Context;

/**
 * dp to pixels and the screen width, read from the context's display metrics.
 */
public class DisplayUtil {

    public static int dpToPx(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
