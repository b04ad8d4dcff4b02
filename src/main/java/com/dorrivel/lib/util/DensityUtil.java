/*
 * Converts dp to whole pixels using the context's display density, and converts values in other
 * TypedValue units to float pixels through the platform converter.
 */
package com.dorrivel.lib.util;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * value in the given TypedValue unit (e.g. COMPLEX_UNIT_DIP), in pixels.
     */
    public static float applyDimension(Context context, int unit, float value) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }
}
