/*
 * Shows centered text toasts through one reused Toast kept in static state. init must run first to
 * store the application context: showText and showError do nothing until then. Each show builds a
 * new styled TextView as the toast's view, and cancel drops the Toast so the next show creates
 * one.
 */
package com.dorrivel.lib.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrivel.lib.R;

/**
 * 用于 直接 弹泡泡
 */
public class ToastUtil {

    private static Toast toast;
    private static Context appContext;
    static TextView toastText;

    private ToastUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 取消toast 方法
     */
    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /**
     * Toast 的初始化
     *
     * @param context 传入Activity或application 上下文的对象
     */
    public static void init(Context context) {
        // Holds the application context rather than the one passed in, so an Activity is not kept
        // alive.
        appContext = context.getApplicationContext();
    }

    /**
     * 用来显示 resourceId 的内容
     *
     * @param resId 传资源id
     */
    public static void showResource(int resId) {
        // Fails if init was never called, because appContext is used here before showToast's null
        // check.
        showToast(appContext, appContext.getString(resId), Toast.LENGTH_SHORT);
    }

    /**
     * 显示 异常时用来显示 exception的Message
     *
     * @param e 异常
     */
    public static void showError(Exception e) {
        showToast(appContext, e.getMessage(), Toast.LENGTH_SHORT);
    }


    /**
     * 简单显示 传入的文字
     *
     * @param resId 传文本String 类型
     */
    public static void showText(String resId) {
        showToast(appContext, resId, Toast.LENGTH_SHORT);
    }

    private static void showToast(Context context, String text, int duration) {
        if (context == null) {
            return;
        }
        try {
            // Gravity, offset and duration are set only when the Toast is created, so a reused
            // Toast keeps the duration from that first call.
            if (toast == null) {
                toast = new Toast(context);
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 300);   //居中显示
                toast.setDuration(duration);   //显示时间
            }
            toastText = new TextView(context);
            toastText.setGravity(Gravity.CENTER);
            toastText.setBackgroundResource(R.drawable.toast_frame_style);
            toastText.setTextSize(14);   //字体大小
            toastText.setTextColor(context.getResources().getColor(R.color.white));  //字体颜色
            toastText.setText(text);
            toast.setView(toastText);
            toast.show();
        } catch (Exception e) {
            // If building the custom view fails, falls back to a plain toast with the same text
            // and duration.
            Toast.makeText(context, text, duration).show();
            e.printStackTrace();
        }
    }
}
