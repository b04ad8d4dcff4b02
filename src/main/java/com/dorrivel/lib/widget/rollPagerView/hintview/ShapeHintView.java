/*
 * Shows one ImageView dot per page in a horizontal row and highlights the current one. initView
 * rebuilds the row, fetching the subclass's two drawables once and sharing them across all dots,
 * then selects the first. setCurrent moves the selected background from the previous dot to the
 * new one. Before any initView, pageCount is 0, so setCurrent returns without touching the
 * still-null array.
 */
package com.dorrivel.lib.widget.rollPagerView.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrivel.lib.widget.rollPagerView.HintView;

/**
 * 基于shape的指示器
 */
public abstract class ShapeHintView extends LinearLayout implements HintView {

    private Drawable selectedDrawable;
    private Drawable normalDrawable;
    private ImageView[] indicators;
    private int pageCount = 0;
    private int currentIndex = 0;

    public ShapeHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeHintView(Context context) {
        super(context);
    }

    @Override
    public void initView(int pageCount, int gravity) {
        removeAllViews();
        currentIndex = 0;
        setOrientation(HORIZONTAL);   // 水平排列
        // Gravity codes 0, 1 and 2 mean left, centre and right; any other value leaves the
        // layout's gravity as it was.
        switch (gravity) {
            case 0:
                setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                break;
            case 1:
                setGravity(Gravity.CENTER);
                break;
            case 2:
                setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;
        }
        this.pageCount = pageCount;
        indicators = new ImageView[pageCount];
        selectedDrawable = getSelectedDrawable();
        normalDrawable = getNormalDrawable();

        for (int i = 0; i < pageCount; i++) {
            indicators[i] = new ImageView(getContext());

            LinearLayout.LayoutParams params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, 10 on each side, and are not scaled by density.
            params.setMargins(10, 0, 10, 0);
            indicators[i].setLayoutParams(params);
            indicators[i].setBackgroundDrawable(normalDrawable);
            addView(indicators[i]);
        }
        setCurrent(0);
    }

    @Override
    public void setCurrent(int position) {
        // Out-of-range positions are ignored. With zero pages every position is out of range, so
        // the setCurrent(0) at the end of initView does nothing.
        if (position < 0 || position > pageCount - 1) {
            return;
        }
        indicators[currentIndex]
                .setBackgroundDrawable(normalDrawable);
        indicators[position]
                .setBackgroundDrawable(selectedDrawable);
        currentIndex = position;
    }

    public abstract Drawable getNormalDrawable();

    public abstract Drawable getSelectedDrawable();
}
