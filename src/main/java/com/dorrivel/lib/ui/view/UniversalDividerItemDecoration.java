/*
 * Adds divider gaps between RecyclerView items and paints them: below each item (HORIZONTAL), to
 * its right (VERTICAL), or both for grids (BOTH). getItemOffsets reserves dividerSize pixels per
 * item, and in BOTH mode it uses the span helpers to choose which sides get space. onDraw then
 * fills strips beside every attached child. The constructor picks the divider: a solid-color
 * Paint, a drawable resource, or the theme's listDivider drawable.
 */
package com.dorrivel.lib.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class UniversalDividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int BOTH = 2;

    /**
     * Theme attribute read by the two-argument constructor to obtain the default divider drawable.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private Drawable divider;   //分割线drawable
    private int orientation;    //列表的方向：HORIZONTAL、VERTICAL或BOTH
    /**
     * Pixel thickness of each gap and painted strip; it stays at 1 for the theme-drawable
     * constructor whatever the drawable's size.
     */
    private int dividerSize = 1;

    /**
     * Set only by the color constructor; the others leave it null and paint with the drawable
     * instead.
     */
    private Paint dividerPaint; //画笔

    public UniversalDividerItemDecoration(Context context, int orientation, int dividerSize, int dividerColor) {
        // setOrientation runs first, so an orientation outside 0..2 throws before anything else is
        // set up.
        setOrientation(orientation);

        this.dividerSize = dividerSize;

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    public UniversalDividerItemDecoration(Context context, int orientation, int drawableId) {
        setOrientation(orientation);
        divider = ContextCompat.getDrawable(context, drawableId);

        // The drawable's intrinsic height becomes the gap size, including the right-hand gaps in
        // VERTICAL mode.
        dividerSize = divider.getIntrinsicHeight();
    }

    public UniversalDividerItemDecoration(Context context, int orientation) {
        setOrientation(orientation);
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // -1 stands for any layout manager without spans, such as LinearLayoutManager. Both span
        // checks then return false because no branch matches, so BOTH gives every item a right and
        // a bottom gap.
        int spanCount = -1;
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager)
                    .getSpanCount();
        }
        return spanCount;
    }

    private boolean isEndOfSpanRow(
            RecyclerView parent, int itemPosition, int spanCount, int itemCount) {

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final int orientation = ((GridLayoutManager) layoutManager).getOrientation();
            // In a vertical grid this marks the last column. With spanCount 3 that is positions 2,
            // 5 and 8.
            if (orientation == GridLayoutManager.VERTICAL) {
                //竖向滑动
                if ((itemPosition + 1) % spanCount == 0) {
                    return true;
                }
            } else {
                //横向滑动
                int remainder = itemCount % spanCount;
                // In a horizontal grid this marks items at or past the last multiple of spanCount.
                // For example, 10 items with spanCount 3 give remainder 1 and threshold 9, so only
                // position 9 qualifies.
                int endThreshold = itemCount - remainder;
                if (itemPosition >= endThreshold) {
                    return true;
                }
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {

            final int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            // The staggered grid follows the same two rules as GridLayoutManager above.
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                //竖向滑动
                if ((itemPosition + 1) % spanCount == 0) {
                    return true;
                }
            } else {
                //横向滑动
                int remainder = itemCount % spanCount;
                int endThreshold = itemCount - remainder;
                if (itemPosition >= endThreshold) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isStartOfSpanRow(RecyclerView parent, int itemPosition, int spanCount, int itemCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final int remainder = itemCount % spanCount;
            // startThreshold is already a multiple of spanCount, so the vertical test reduces to
            // itemPosition >= itemCount - itemCount % spanCount. With 10 items and spanCount 3
            // only position 9 matches; when itemCount divides evenly, none does.
            final int startThreshold = itemCount - remainder;
            final int orientation = ((GridLayoutManager) layoutManager).getOrientation();
            if (orientation == GridLayoutManager.VERTICAL) {
                //竖向滑动
                if (itemPosition >= startThreshold - (startThreshold % spanCount)) {
                    return true;
                }
            } else {
                //横向滑动
                if ((itemPosition + 1) % spanCount == 0) {
                    return true;
                }
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            final int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                //竖向滑动
                if (itemPosition >= itemCount - (itemCount % spanCount)) {
                    return true;
                }
            } else {
                //横向滑动
                if ((itemPosition + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each strip spans the list's padded width and lies dividerSize high directly under the child
     * plus its bottom margin, including the last attached child.
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;

            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }

            if (dividerPaint != null) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    /**
     * Counterpart of drawHorizontal: each strip is dividerSize wide, right of the child plus its
     * right margin, and spans the padded height.
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;

            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }

            if (dividerPaint != null) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    // 给子view计算偏移量的
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Relies on the adapter's item count, so an adapter must be set. The last item gets no gap
        // in HORIZONTAL and VERTICAL mode.
        int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int count = parent.getAdapter().getItemCount();

        switch (orientation) {
            case HORIZONTAL:
                outRect.set(0, 0, 0, pos != count - 1 ? dividerSize : 0);
                break;
            case VERTICAL:
                outRect.set(0, 0, pos != count - 1 ? dividerSize : 0, 0);
                break;
            case BOTH:
                final int spanCount = getSpanCount(parent);
                // The start rule is checked before the end rule. In a vertical grid with spanCount
                // 3 and 10 items, position 9 gets only a right gap, positions 2, 5 and 8 only a
                // bottom gap, and every other item both.
                if (isStartOfSpanRow(parent, pos, spanCount, count)) {
                    outRect.set(0, 0, dividerSize, 0);
                } else if (isEndOfSpanRow(parent, pos, spanCount, count)) {
                    outRect.set(0, 0, 0, dividerSize);
                } else {
                    outRect.set(0, 0, dividerSize, dividerSize);
                }
                break;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // Runs before the children draw, so the strips sit beneath the items. BOTH paints both
        // kinds of strip for every child.
        if (orientation == VERTICAL) {
            drawVertical(c, parent);
        } else if (orientation == HORIZONTAL) {
            drawHorizontal(c, parent);
        } else {
            drawHorizontal(c, parent);
            drawVertical(c, parent);
        }
    }

    public void setOrientation(int orientation) {
        if (orientation < HORIZONTAL || orientation > BOTH) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }
}
