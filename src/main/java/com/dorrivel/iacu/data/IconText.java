/*
 * Pairs a boxed Integer title, which may be null, with a Drawable icon.
 */
package com.dorrivel.iacu.data;

import android.graphics.drawable.Drawable;

// 单图标文本条数据源
public class IconText {

    public Integer title;
    public Drawable icon;

    public IconText(Integer title, Drawable icon) {
        this.title = title;
        this.icon = icon;
    }
}
