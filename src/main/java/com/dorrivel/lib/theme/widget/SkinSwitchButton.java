package com.dorrivel.lib.theme.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.kyleduo.switchbutton.SwitchButton;
import com.dorrivel.lib.R;

import skin.support.d.a.d;
import skin.support.widget.c_2;
import skin.support.widget.g;

/**
 * 开关控件
 */

public class SkinSwitchButton extends SwitchButton implements g {

    /**
     * 0 means no kswBackColor was set, and applyBackColor then leaves the back color alone.
     */
    int backColorResId = 0;

    public SkinSwitchButton(Context context) {
        this(context, null);
    }

    /**
     * 应用背景颜色
     */
    private void applyBackColor() {
        // The id is replaced by what c_2.b returns for it, and that result is kept for the next
        // applySkin call.
        backColorResId = c_2.b(backColorResId);
        if (backColorResId != 0) {
            setBackColor(d.e(getContext(), backColorResId));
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
        // The attribute must be read before recycle; the TypedArray cannot be used afterwards.
        backColorResId = array.getResourceId(R.styleable.SwitchButton_kswBackColor, 0);

        array.recycle();
        // Applied once at construction so the first draw already uses the skin color.
        applyBackColor();
    }
}
