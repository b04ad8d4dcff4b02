package com.dorrivel.iacu.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * CommonNavigator whose titles can mark the selected tab themselves: in custom mode the adapter's
 * indicator is not shown, the title views' own selected look (colour, background) is all there is.
 */
public class MyCommonNavigator extends CommonNavigator {
    private boolean custom;

    public MyCommonNavigator(Context context) {
        super(context);
    }

    public void setCustom(boolean custom) {
        this.custom = custom;
    }

    @Override
    public void onAttachToMagicIndicator() {
        super.onAttachToMagicIndicator();
        if (custom) {
            hideIndicator(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (custom) {
            hideIndicator(this);
        }
    }

    private static void hideIndicator(View view) {
        if (view instanceof IPagerIndicator) {
            view.setVisibility(View.GONE);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                hideIndicator(group.getChildAt(i));
            }
        }
    }
}
