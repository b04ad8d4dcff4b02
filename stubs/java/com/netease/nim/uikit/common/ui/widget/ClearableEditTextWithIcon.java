// Stand-in for the NetEase IM UI kit's edit box with a clear button: while it has text, a clear icon shows at
// its end, and a tap on the icon empties the box.
package com.netease.nim.uikit.common.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Shows its clear icon at the end only while it has text. A touch-up within the icon's width of
 * the right padding empties the field.
 */
public class ClearableEditTextWithIcon extends AppCompatEditText {
    private Drawable clear;

    public ClearableEditTextWithIcon(Context context) {
        super(context);
        init();
    }

    public ClearableEditTextWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditTextWithIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clear = getContext().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        if (clear != null) {
            // The default icon is drawn at half its intrinsic size, while setDeleteImage uses full
            // size; the tap area in onTouchEvent follows whichever bounds are set.
            clear.setBounds(0, 0, clear.getIntrinsicWidth() / 2, clear.getIntrinsicHeight() / 2);
        }
        addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                showClear(s.length() > 0);
            }
        });
    }

    /** Uses the drawable resource as the clear icon. */
    public void setDeleteImage(int resId) {
        clear = getContext().getDrawable(resId);
        if (clear != null) {
            clear.setBounds(0, 0, clear.getIntrinsicWidth(), clear.getIntrinsicHeight());
        }
        showClear(length() > 0);
    }

    private void showClear(boolean show) {
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], show ? clear : null, d[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - clear.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
