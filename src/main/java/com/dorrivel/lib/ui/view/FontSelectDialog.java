/*
 * Shows a bottom-anchored, full-width dialog with seven colour choices and seven size choices.
 * onCreate inflates the layout and registers the dialog itself as the click handler for all
 * fourteen views. onClick maps the clicked view's id to one callback on the listener. A colour
 * choice reports TYPE_COLOR with a colour int and a size of -1. A size choice reports TYPE_SIZE
 * with a colour of -1 and a size level from 1 to 7. The dialog dismisses on every click, before it
 * notifies and even when no listener is set.
 */
package com.dorrivel.lib.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.dorrivel.lib.R;

/**
 * description: 文本字体设置弹框
 */
public class FontSelectDialog extends Dialog implements View.OnClickListener {

    /**
     * These type codes tell the listener which of the colour or size arguments carries the choice;
     * the other argument is -1.
     */
    public static final int TYPE_COLOR = 100;
    public static final int TYPE_SIZE = 200;

    public FontSelectDialog(Context context) {
        super(context);
    }

    private OnFontSelectedListener fontSelectedListener;

    public void setOnFontSelectedListener(OnFontSelectedListener l) {
        this.fontSelectedListener = l;
    }

    @Override
    public void onClick(View v) {
        // Dismiss runs before the callback, so the listener gets a dialog that is already being
        // dismissed, although it still receives this instance.
        dismiss();
        if (fontSelectedListener != null) {
            int id = v.getId();

            // Black is the only choice that uses a Color constant; the other six colours are
            // parsed from hex strings with Color.parseColor.
            if (id == R.id.tvFontColor0) {
                fontSelectedListener.onFontSelected(this, TYPE_COLOR, Color.BLACK, -1);
            } else if (id == R.id.tvFontColor1) {
                fontSelectedListener.onFontSelected(this, TYPE_COLOR, Color.parseColor("#808080"),
                        -1);
            } else if (id == R.id.tvFontColor2) {
                fontSelectedListener.onFontSelected(this, TYPE_COLOR,
                        Color.parseColor("#EC2309"),
                        -1);
            } else if (id == R.id.tvFontColor3) {
                fontSelectedListener.onFontSelected(this, TYPE_COLOR,
                        Color.parseColor("#FF8B00"),
                        -1);
            } else if (id == R.id.tvFontColor4) {
                fontSelectedListener.onFontSelected(this, TYPE_COLOR, Color.parseColor("#3CB54B"),
                        -1);
            } else if (id == R.id.tvFontColor5) {
                fontSelectedListener.onFontSelected(this, TYPE_COLOR, Color.parseColor("#1565FA"),
                        -1);
            } else if (id == R.id.tvFontColor6) {
                fontSelectedListener.onFontSelected(this, TYPE_COLOR, Color.parseColor("#B14FBE"),
                        -1);
            } else if (id == R.id.tvFontSize0) {
                // Size views tvFontSize0 through tvFontSize6 map in order to levels 1 through 7;
                // this class does not turn the levels into actual text sizes.
                fontSelectedListener.onFontSelected(this, TYPE_SIZE, -1, 1);
            } else if (id == R.id.tvFontSize1) {
                fontSelectedListener.onFontSelected(this, TYPE_SIZE, -1, 2);
            } else if (id == R.id.tvFontSize2) {
                fontSelectedListener.onFontSelected(this, TYPE_SIZE, -1, 3);
            } else if (id == R.id.tvFontSize3) {
                fontSelectedListener.onFontSelected(this, TYPE_SIZE, -1, 4);
            } else if (id == R.id.tvFontSize4) {
                fontSelectedListener.onFontSelected(this, TYPE_SIZE, -1, 5);
            } else if (id == R.id.tvFontSize5) {
                fontSelectedListener.onFontSelected(this, TYPE_SIZE, -1, 6);
            } else if (id == R.id.tvFontSize6) {
                fontSelectedListener.onFontSelected(this, TYPE_SIZE, -1, 7);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_font_select);
        // These window settings are applied in onCreate after setContentView, which places the
        // panel at the bottom with the input-method slide animation.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
        //设置透明背景
        getWindow().setBackgroundDrawable(new ColorDrawable());
        // Sets the width on the window's own attribute object so the panel can fill the screen
        // width.
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;

        // Only the views registered here can reach onClick, so any new id added to onClick also
        // needs a line here.
        findViewById(R.id.tvFontColor0).setOnClickListener(this);
        findViewById(R.id.tvFontColor1).setOnClickListener(this);
        findViewById(R.id.tvFontColor2).setOnClickListener(this);
        findViewById(R.id.tvFontColor3).setOnClickListener(this);
        findViewById(R.id.tvFontColor4).setOnClickListener(this);
        findViewById(R.id.tvFontColor5).setOnClickListener(this);
        findViewById(R.id.tvFontColor6).setOnClickListener(this);
        findViewById(R.id.tvFontSize0).setOnClickListener(this);
        findViewById(R.id.tvFontSize1).setOnClickListener(this);
        findViewById(R.id.tvFontSize2).setOnClickListener(this);
        findViewById(R.id.tvFontSize3).setOnClickListener(this);
        findViewById(R.id.tvFontSize4).setOnClickListener(this);
        findViewById(R.id.tvFontSize5).setOnClickListener(this);
        findViewById(R.id.tvFontSize6).setOnClickListener(this);
    }

    /**
     * The Dialog argument is the FontSelectDialog itself, passed after it has been dismissed.
     */
    public interface OnFontSelectedListener {
        void onFontSelected(Dialog view, int type, int color, int size);
    }
}
