/*
 * Returns a StatusBarConfigurator for an Activity or a platform Fragment. It reuses the StatusBar
 * already wrapping the content when there is one; otherwise it creates one, which wraps the
 * content as a side effect.
 */
package com.dorrivel.lib.helper.status;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

/**
 * 描述：状态栏帮助工具,可更改背景色、状态栏透明,添加占位View,填充在状态栏的位置(StatusBarView)
 * 使用方式:
 * StatusBars.getStatusBar(getActivity()).setBarBackground(null).setTranslucent();
 */
public class StatusBars {

    /**
     * 通过Activity获取StatusBarConfigurator
     * @param activity Activity
     * @return StatusBarConfigurator
     */
    public static StatusBarConfigurator getStatusBar(Activity activity) {
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            // Checking the first child of content prevents wrapping twice: a second call finds the
            // StatusBar that the first call inserted at index 0.
            if (child instanceof StatusBarConfigurator) {
                return (StatusBarConfigurator) child;
            }
        }
        return new StatusBar(activity);
    }

    /**
     * 通过Fragment获取StatusBarConfigurator
     * @param fragment Fragment
     * @return StatusBarConfigurator
     */
    public static StatusBarConfigurator getStatusBar(Fragment fragment) {
        Activity activity = fragment.getActivity();
        // A fragment with no activity fails here with a NullPointerException carrying this
        // message, before anything reaches getStatusBar.
        Objects.requireNonNull(activity, "The fragment parent activity is null");//requireNonNull判断对象为null会抛NullPointerException
        return getStatusBar(activity);
    }
}
