package com.dorrivel.iacu.adapter.itemdecoration;

import android.content.Context;

/**
 * The app's copy of the lib decoration: a dividerSize strip in dividerColor under (HORIZONTAL,
 * 0), beside (VERTICAL, 1) or around (BOTH, 2) each item.
 */
public class UniversalDividerItemDecoration extends com.dorrivel.lib.ui.view.UniversalDividerItemDecoration {

    public UniversalDividerItemDecoration(Context context, int orientation, int dividerSize, int dividerColor) {
        super(context, orientation, dividerSize, dividerColor);
    }
}
