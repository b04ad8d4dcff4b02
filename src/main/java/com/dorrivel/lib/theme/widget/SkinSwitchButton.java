/*
 * Switch whose back colour follows the active skin: the constructor reads the kswBackColor
 * resource id from the layout attributes and applies it, and each later applySkin call resolves
 * that id through the skin helper again and sets the colour anew.
 */
package com.dorrivel.lib.theme.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.kyleduo.switchbutton.SwitchButton;
import com.dorrivel.lib.R;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatHelper;
import skin.support.widget.SkinCompatSupportable;

/**
 * 开关控件
 */

public class SkinSwitchButton extends SwitchButton implements SkinCompatSupportable {

    /**
     * Zero means no back colour attribute was given, and applyBackColor then leaves the colour as
     * the superclass set it.
     */
    int backColorResId = 0;

    public SkinSwitchButton(Context context) {
        // Chains to the three-argument constructor with null attrs and style 0.
        this(context, null);
    }

    /**
     * 应用背景颜色
     */
    private void applyBackColor() {
        // The id is replaced by what SkinCompatHelper.checkResourceId returns for it, and that result is kept for the next
        // applySkin call.
        backColorResId = SkinCompatHelper.checkResourceId(backColorResId);
        if (backColorResId != 0) {
            setBackColor(SkinCompatResources.getColorStateList(getContext(), backColorResId));
        }
    }

    @Override
    public void applySkin() {
        applyBackColor();
    }

    public SkinSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinSwitchButton(Context context, AttributeSet attrs,
                            int defStyle) {
        super(context, attrs, defStyle);

        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.SwitchButton, defStyle, 0);
        backColorResId = array.getResourceId(R.styleable.SwitchButton_kswBackColor, 0);

        // Recycled before applyBackColor runs, since only the resource id is kept.
        array.recycle();
        applyBackColor();
    }
}
