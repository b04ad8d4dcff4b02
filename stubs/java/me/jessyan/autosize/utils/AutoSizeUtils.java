// Stand-in for AutoSize (me.jessyan.autosize.utils.AutoSizeUtils), which no registry serves: dp to pixels with the
// context's display density, rounded to the nearest pixel.
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.TypedValue;

public class AutoSizeUtils {
    private AutoSizeUtils() {
    }

    public static int dp2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
