/*
 * Draws one-pixel dividers in the gray_e colour: getItemOffsets reserves one pixel after each row
 * but the last, and onDraw paints into that gap for the rows now on screen. Both rely on isLast,
 * which needs an adapter attached to the list.
 */
package com.dorrivel.iacu.adapter.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivel.iacu.R;

/**
 * A one-pixel line between the rows of a linear list: under each row for VERTICAL, to the right of
 * each row for HORIZONTAL. The last row gets none, so no line closes the list.
 */
public class LinearDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Compared with LinearLayoutManager.VERTICAL; any other value is drawn as horizontal.
     */
    private final int orientation;
    private final Paint paint = new Paint();

    public LinearDividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        paint.setColor(ContextCompat.getColor(context, R.color.gray_e));
    }

    private boolean isLast(View view, RecyclerView parent) {
        // Example: with 5 items only position 4 is last; a row being removed reports position -1,
        // so it is not last and keeps its line.
        return parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, 1);
        } else {
            outRect.set(0, 0, 1, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) continue;
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line spans the parent's width inside its padding and fills the pixel
                // reserved under the row.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight(), child.getBottom() + 1, paint);
            } else {
                c.drawRect(child.getRight(), parent.getPaddingTop(),
                        child.getRight() + 1, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
