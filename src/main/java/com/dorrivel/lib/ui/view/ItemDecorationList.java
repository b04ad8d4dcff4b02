/*
 * getItemOffsets reserves space under a row, and onDraw paints the drawable into that space. Both
 * use the same rule for which rows qualify, so they must change together.
 */
package com.dorrivel.lib.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between the rows of a vertical list: the drawable, at its intrinsic height, is drawn
 * under every row but the last.
 */
public class ItemDecorationList extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private boolean showLastDivider = false;

    public ItemDecorationList(Context context, int drawableId) {
        divider = ContextCompat.getDrawable(context, drawableId);
    }

    /** Whether the last row gets a divider too (it does not by default). */
    public void setShowLastDivider(boolean showLastDivider) {
        this.showLastDivider = showLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // getItemCount counts all adapter items, so the last position is count - 1. With 10 items,
        // positions 0 to 8 get the space and 9 does not.
        if (position != RecyclerView.NO_POSITION && (showLastDivider || position < state.getItemCount() - 1)) {
            // Drawables without an intrinsic size report -1, which would shrink the row, so the
            // height is clamped to 0.
            outRect.bottom = Math.max(divider.getIntrinsicHeight(), 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // The divider spans the list's width inside its horizontal padding.
        int left = parent.getPaddingLeft(), right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || (!showLastDivider && position >= state.getItemCount() - 1)) continue;
            // Drawing starts at the child's bottom edge, inside the offset reserved in
            // getItemOffsets.
            int top = child.getBottom();
            divider.setBounds(left, top, right, top + Math.max(divider.getIntrinsicHeight(), 0));
            divider.draw(canvas);
        }
    }
}
