/*
 * An AppCompatImageView with the code-only and XML-inflation constructors. It adds no drawing or
 * behaviour of its own.
 */
package com.dorrivel.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 头像图片控件（好友、群聊的头像）
 */
public class EaseImageView extends AppCompatImageView {

    public EaseImageView(Context context) {
        super(context);
    }

    public EaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
