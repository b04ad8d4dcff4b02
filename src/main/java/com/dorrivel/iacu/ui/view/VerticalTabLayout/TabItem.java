/*
 * A View that is only a holder for attributes: it reads icon, text, icon gravity and icon size
 * from XML, and VerticalTabLayout.addTabItem copies them into a Tab through the getters. The
 * TabItem itself is never added to the tab container.
 */
package com.dorrivel.iacu.ui.view.VerticalTabLayout;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.dorrivel.iacu.R;

/**
 * <p>
 * 描述：xml文件中所使用到的标签的一个自定义属性的容器
 * </p>
 */

public class TabItem extends View {

    private Drawable icon;
    private int iconGravity=Gravity.LEFT;
    private int iconWidth;
    private int iconHeight;
    private String text;


    /**
     * With no AttributeSet, loadAttributes returns at once, so the fields keep their defaults:
     * icon and text null, gravity LEFT, width and height 0.
     */
    public TabItem(Context context) {
        super(context);
        loadAttributes(context, null);
    }

    /**
     * Every XML constructor funnels through here after super, so the fields are filled before any
     * getter is called.
     */
    private void loadAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // Values are read by position in the TabItem styleable array, and recycle releases the
        // TypedArray once all reads are done.
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.TabItem);
        icon = a.getDrawable(3);
        text = a.getString(7);
        iconGravity = a.getInt(6,iconGravity);
        // getDimension returns a float in pixels, and the cast truncates it. Leaving a size at 0
        // makes TabView.applyIcon fall back to scaling the icon's intrinsic size.
        iconWidth = (int) a.getDimension(5,0);
        iconHeight = (int) a.getDimension(4,0);
        a.recycle();

    }

    public Drawable getIcon() {
        return icon;
    }

    public int getIconGravity() {
        return iconGravity;
    }

    public int getIconHeight() {
        return iconHeight;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public String getText() {
        return text;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setIconGravity(int iconGravity) {
        this.iconGravity = iconGravity;
    }

    public void setIconHeight(int iconHeight) {
        this.iconHeight = iconHeight;
    }

    public void setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
    }

    public void setText(String text) {
        this.text = text;
    }

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);

    }

    public TabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TabItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadAttributes(context, attrs);
    }

}
