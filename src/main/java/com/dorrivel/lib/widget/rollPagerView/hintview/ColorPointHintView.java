/*
 * Supplies the two dot images for ShapeHintView, either from drawables given to a constructor or
 * from plain colours. Each constructor leaves the other pair unset: colours stay 0 and drawables
 * stay null. A given drawable is returned unchanged. Otherwise each call builds a new 5dp square
 * with 4dp corners in the matching colour.
 */
package com.dorrivel.lib.widget.rollPagerView.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.dorrivel.lib.util.DensityUtil;

/**
 * 多彩点轮播指示
 */
public class ColorPointHintView extends ShapeHintView {

    private int normalColor;
    private int selectedColor;
    private Drawable normalDrawable;
    private Drawable selectedDrawable;

    public ColorPointHintView(Context context, int normalColor, int selectedColor) {
        super(context);
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    public ColorPointHintView(Context context, Drawable normalDrawable,
                              Drawable selectedDrawable) {
        super(context);
        this.normalDrawable = normalDrawable;
        this.selectedDrawable = selectedDrawable;
    }

    @Override
    public Drawable getNormalDrawable() {
        // A drawable is only non-null when the drawable constructor was used, and then the colour
        // fields are never read.
        if (normalDrawable != null) {
            return normalDrawable;
        }
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(normalColor);
        gd.setCornerRadius(DensityUtil.dp2px(getContext(), 4.0F));
        gd.setSize(DensityUtil.dp2px(getContext(), 5.0F), DensityUtil.dp2px(getContext(), 5.0F));
        return gd;
    }

    @Override
    public Drawable getSelectedDrawable() {
        if (selectedDrawable != null) {
            return selectedDrawable;
        }
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(selectedColor);
        gd.setCornerRadius(DensityUtil.dp2px(getContext(), 4.0F));
        gd.setSize(DensityUtil.dp2px(getContext(), 5.0F), DensityUtil.dp2px(getContext(), 5.0F));
        return gd;
    }
}
