/*
 * A View whose measured height is the system status bar height and whose width takes whatever size
 * the parent offers, used as a placeholder above content.
 */
package com.dorrivel.lib.helper.status;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * 高度与系统状态栏相同的占位View
 */
public class StatusBarView extends View {
    private int statusBarHeight;

    public StatusBarView(Context context) {
        super(context);
        Resources res = getResources();
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        // The platform dimen is looked up by name; if it is not found, the identifier is 0, the
        // height stays 0 and the view takes no vertical space.
        if (resourceId > 0) {
            statusBarHeight = res.getDimensionPixelSize(resourceId);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(widthSize, statusBarHeight);
    }
}
