/*
 * A centered logout popup. showDimmed displays it over the given parent and dims the activity
 * window to 0.7 alpha, and dismiss sets the alpha back to 1. Both changes happen only when the
 * context is an AppCompatActivity.
 */
package com.dorrivel.iacu.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrivel.iacu.R;

/**
 * 退出账号弹窗
 */

public class LogoutPopup extends PopupWindow {
    private Context context;

    public LogoutPopup(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(LayoutInflater.from(context).inflate(R.layout.layout_logout_popupwindow, null));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * 显示弹窗，背景自动调暗
     */
    public void showDimmed(View parent) {
        // Repeated calls while the popup is open do nothing, so the dim is not applied twice.
        if (isShowing()) {
            return;
        }
        showAtLocation(parent, Gravity.CENTER, 0, 0);

        if (context instanceof AppCompatActivity) {
            WindowManager.LayoutParams attributes = ((AppCompatActivity) context).getWindow().getAttributes();
            attributes.alpha = 0.7f;
            ((AppCompatActivity) context).getWindow().setAttributes(attributes);
        }
    }


    //定时器进行自动消失
    CountDownTimer autoDismissTimer = new CountDownTimer(3000, 10) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        // Fires after the 3 second countdown, which runs only once start() is called on the timer;
        // the 10 ms ticks do nothing.
        @Override
        public void onFinish() {
            dismiss();
        }
    };

    @Override
    public void dismiss() {
        // Every path that closes the popup, including the timer, passes through here and resets
        // the alpha.
        super.dismiss();
        if (context instanceof AppCompatActivity) {
            WindowManager.LayoutParams attributes = ((AppCompatActivity) context).getWindow().getAttributes();
            attributes.alpha = 1f;
            ((AppCompatActivity) context).getWindow().setAttributes(attributes);
        }
    }
}
