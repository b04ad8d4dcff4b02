package com.dorrivel.lib.helper.status;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;

/**
 * 描述：状态栏样式配置接口
 */
public interface StatusBarConfigurator {

    /**
     * 透明
     * @return StatusBarConfigurator
     */
    StatusBarConfigurator setTransparent();

    /**
     * 没有ActionBar
     * @return StatusBarConfigurator
     */
    StatusBarConfigurator hideActionBar();

    /**
     * 状态栏浅色美化
     * @return StatusBarConfigurator
     */
    StatusBarConfigurator setLightStatusBar();

    /**
     * 隐藏状态栏
     * @return StatusBarConfigurator
     */
    StatusBarConfigurator hideStatusBar();

    /**
     * 半透明
     * @return StatusBarConfigurator
     */
    StatusBarConfigurator setTranslucent();

    /**
     * 设置背景
     * @param drawable Drawable
     * @return StatusBarConfigurator
     */
    StatusBarConfigurator setBarBackground(Drawable drawable);

    /**
     * 设置背景
     * @param color int
     * @return StatusBarConfigurator
     */
    StatusBarConfigurator setColor(@ColorInt int color);
}
