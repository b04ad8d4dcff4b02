/*
 * Wraps an Activity's content view in a vertical LinearLayout so that a placeholder view the
 * height of the system status bar can sit above the content. It exposes chained methods that
 * colour, hide or make that area transparent. The constructor moves the first child of
 * android.R.id.content into this layout and puts the layout in its place, and StatusBars reuses
 * such a wrapper when it finds one. Every method returns this, and each call that sets system UI
 * flags replaces the whole flag set, so the last such call in a chain decides the window flags.
 */
package com.dorrivel.lib.helper.status;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class StatusBar extends LinearLayout implements StatusBarConfigurator {

    /**
     * Placeholder for the status bar area; it is created in attachToContent but added to this
     * layout only when showBar runs.
     */
    private StatusBarView barView;
    private Activity activity;

    /** 透明状态栏 */
    @SuppressLint("InlinedApi")
    private final int systemUiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

    /**
     * 将Activity的内容View包裹在本布局中
     * @param context Activity
     */
    @SuppressLint("RestrictedApi")
    StatusBar(Context context) {
        super(context);
        // The cast requires an Activity; any other Context throws ClassCastException here.
        this.activity = (Activity) context;
        attachToContent();
    }

    /**
     * 连接内容
     */
    @SuppressLint("RestrictedApi")
    private void attachToContent() {
        setOrientation(LinearLayout.VERTICAL);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // When content has no child yet, nothing is moved and this layout is never attached, so
        // the wrapping takes place only after setContentView.
        if (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            // The child must leave content before addView, since a view can have only one parent;
            // index 0 keeps this wrapper first, which is where StatusBars looks for it.
            content.removeView(child);
            addView(child);
            content.addView(this, 0);
        }
        barView =new StatusBarView(activity);
    }

    /**
     * 显示状态栏
     */
    @SuppressLint("RestrictedApi")
    private void showBar() {
        barView.setVisibility(View.VISIBLE);
        // Adding the placeholder only when it is not already first stops repeated calls from
        // inserting it twice.
        if (getChildAt(0) != barView) {
            addView(barView, 0);
        }
        View decorView = activity.getWindow().getDecorView();
        // On Lollipop and later, the layout flags let content draw under the status bar, and the
        // transparent colour lets the placeholder's background show through there.
        if (decorView != null && Build.VERSION_CODES.LOLLIPOP <= Build.VERSION.SDK_INT) {
            decorView.setSystemUiVisibility(systemUiFlags);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 透明
     * @return StatusBarConfigurator
     */
    @SuppressLint("RestrictedApi")
    @Override
    public StatusBarConfigurator setTransparent() {
        showBar();
        // showBar applies the flags and the transparent colour; hiding the placeholder with GONE
        // then frees its space, so the content itself extends under the status bar.
        barView.setVisibility(View.GONE);
        return this;
    }

    /**
     * 没有ActionBar
     * @return StatusBarConfigurator
     */
    @SuppressWarnings("RedundantCast")
    @SuppressLint("RestrictedApi")
    @Override
    public StatusBarConfigurator hideActionBar() {
        // Both the AppCompat action bar and the platform action bar are checked, so the call works
        // whichever kind the Activity has; a missing bar is skipped.
        if (activity instanceof AppCompatActivity) {
            ActionBar supportActionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (null != supportActionBar) {
                supportActionBar.hide();
            }
        }
        android.app.ActionBar actionBar = activity.getActionBar();
        if (null != actionBar) {
            actionBar.hide();
        }
        return this;
    }

    /**
     * 浅色状态栏
     * @return StatusBarConfigurator
     */
    @SuppressLint("RestrictedApi")
    @Override
    public StatusBarConfigurator setLightStatusBar() {
        View decorView = activity.getWindow().getDecorView();
        if (decorView != null && Build.VERSION_CODES.M <= Build.VERSION.SDK_INT) {
            // Keeps the layout flags and adds the light flag, which asks for dark status bar
            // icons; below Marshmallow nothing changes.
            int visibility = systemUiFlags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(visibility);
        }
        return this;
    }

    /**
     * 隐藏状态栏
     * @return StatusBarConfigurator
     */
    @SuppressLint("InlinedApi")
    @Override
    public StatusBarConfigurator hideStatusBar() {
        barView.setVisibility(GONE);
        View decorView = activity.getWindow().getDecorView();
        // Hides the placeholder and adds the fullscreen flag, with no API level check.
        int visibility = systemUiFlags | View.SYSTEM_UI_FLAG_FULLSCREEN;
        if (null != decorView) {
            decorView.setSystemUiVisibility(visibility);
        }
        return this;
    }

    /**
     * 半透明
     * @return StatusBarConfigurator
     */
    @Override
    public StatusBarConfigurator setTranslucent() {
        View decorView = activity.getWindow().getDecorView();
        if (decorView != null) {
            // Reapplies only the layout flags, which drops any light or fullscreen flag set
            // earlier; the placeholder and the colour stay as they were.
            decorView.setSystemUiVisibility(systemUiFlags);
        }
        return this;
    }

    /**
     * 设置背景
     * @param drawable Drawable
     * @return StatusBarConfigurator
     */
    @Override
    public StatusBarConfigurator setBarBackground(Drawable drawable) {
        showBar();
        // showBar first makes the placeholder visible and first in the layout; a null drawable
        // clears its background.
        barView.setBackground(drawable);
        return this;
    }

    /**
     * 背景色
     * @param color int
     * @return StatusBarConfigurator
     */
    @Override
    public StatusBarConfigurator setColor(@ColorInt int color) {
        showBar();
        barView.setBackgroundColor(color);
        return this;
    }

    /**
     * 覆盖原来的方法
     * @param orientation 方向
     */
    @Override
    public void setOrientation(int orientation) {
        // The requested orientation is ignored, including in the call from attachToContent, so the
        // placeholder always stays above the content.
        super.setOrientation(VERTICAL);
    }

}
