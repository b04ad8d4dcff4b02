/*
 * Skin inflater that creates a SkinSwitchButton wherever a layout names the third-party
 * SwitchButton, so those switches can be re-skinned, and returns null for any other tag name.
 */
package com.dorrivel.lib.skin.inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.dorrivel.lib.theme.widget.SkinSwitchButton;

import skin.support.app.SkinLayoutInflater;

/**
 * 开关
 */

public class SwitchButtonSkinInflater implements SkinLayoutInflater {

    public SwitchButtonSkinInflater() {
        super();
    }

    @Override
    public View createView(@NonNull Context context, String name, @NonNull AttributeSet attrs) {
        View view = null;
        switch (name) {
            // Only this fully qualified class name matches; any other name falls through, and view
            // stays null.
            case "com.kyleduo.switchbutton.SwitchButton":
                view = new SkinSwitchButton(context, attrs);
                break;
        }
        return view;
    }

}
