/*
 * Lets the skin-support inflater build a SkinComboBoxView, from the same context and attributes,
 * wherever a layout names ComboBoxView. Every other tag name gets null.
 */
package com.dorrivel.iacu.skin.factory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.dorrivel.iacu.theme.widget.SkinComboBoxView;

import skin.support.app.SkinLayoutInflater;

/**
 * 皮肤更新工厂
 *
 */

public class SkinViewFactory implements SkinLayoutInflater {
    @Override
    public View createView(@NonNull Context context, String name, @NonNull AttributeSet attrs) {
        View view = null;
        switch (name) {
            case "com.dorrivel.iacu.ui.view.ComboBoxView" :
                view = new SkinComboBoxView(context, attrs);
                break;
        }
        return view;
    }
}
