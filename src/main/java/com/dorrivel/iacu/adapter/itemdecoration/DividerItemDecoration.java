package com.dorrivel.iacu.adapter.itemdecoration;

import android.content.Context;

/**
 * The theme's list divider (android.R.attr.listDivider) after every row; orientation 1 is a
 * vertical list, 0 a horizontal one.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
