/*
 * Makes the combo box follow runtime skin changes. The constructor loads background and text
 * attributes into two helpers, and applySkin reapplies both. The background and text-appearance
 * setters report each change to the matching helper, so a later skin switch keeps it.
 */
package com.dorrivel.iacu.theme.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import com.dorrivel.iacu.ui.view.ComboBoxView;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;
import skin.support.widget.SkinCompatTextHelper;

public class SkinComboBoxView extends ComboBoxView implements SkinCompatSupportable {
    int skinIndex = 0;
    private SkinCompatBackgroundHelper backgroundHelper = new SkinCompatBackgroundHelper(this);
    private SkinCompatTextHelper textHelper;

    public SkinComboBoxView(Context context) {
        this(context, null);
    }

    public SkinComboBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinComboBoxView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        backgroundHelper.loadFromAttributes(attrs, defStyle);
        textHelper = SkinCompatTextHelper.create(this);
        textHelper.loadFromAttributes(attrs, defStyle);
    }

    @Override
    public void applySkin() {
        if (backgroundHelper != null) {
            backgroundHelper.applySkin();
        }
        if (textHelper != null) {
            textHelper.applySkin();
        }
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        super.setBackgroundResource(resId);
        // Field initializers run only after the superclass constructor returns, so if that
        // constructor calls these overridden setters the helpers are still null; the null checks
        // cover that case.
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void setTextAppearance(int resId) {
        // Routes the one-argument form through the two-argument one, so the text helper sees the
        // change either way.
        setTextAppearance(getContext(), resId);
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (textHelper != null) {
            textHelper.onSetTextAppearance(context, resId);
        }
    }
}
