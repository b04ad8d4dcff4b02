package com.dorrivel.lib.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Spacing between the cells of a grid: the drawable's intrinsic width goes between columns and its
 * height between rows; nothing is drawn, so a transparent shape gives plain gaps.
 */
public class ItemDecorationGrid extends RecyclerView.ItemDecoration {
    private final int horizontalSpace;
    private final int verticalSpace;

    public ItemDecorationGrid(Context context, int drawableId) {
        Drawable divider = ContextCompat.getDrawable(context, drawableId);
        horizontalSpace = Math.max(divider.getIntrinsicWidth(), 0);
        verticalSpace = Math.max(divider.getIntrinsicHeight(), 0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int spanCount = 1;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
        }
        int column = position % spanCount;
        // Each cell gives up an equal share, so the columns stay the same width.
        outRect.left = column * horizontalSpace / spanCount;
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
        if (position >= spanCount) outRect.top = verticalSpace;
    }
}
