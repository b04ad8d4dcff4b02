/*
 * An EditText whose context-menu handler swallows the paste and paste-as-plain-text actions so
 * nothing is inserted. Other actions, such as cut, copy or select-all, go to the normal handler.
 */
package com.dorrivel.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that refuses paste, so text only comes in through the keyboard.
 */
public class UnPasteFormatEditText extends AppCompatEditText {

    public UnPasteFormatEditText(Context context) {
        super(context);
    }

    public UnPasteFormatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnPasteFormatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
            // Returning true reports the action as handled, so the framework does nothing further
            // with it.
            return true;
        }
        return super.onTextContextMenuItem(id);
    }
}
