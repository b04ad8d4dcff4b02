/*
 * A ScrollView that cuts off fling motion: any running scroll animation is aborted when a new
 * touch begins and whenever the scroll position reaches the top or the bottom. It reaches the
 * private scroller through reflection, looking up the field named mScroller along the class chain
 * once and caching it in scrollerField. Touches are intercepted only when the ScrollView itself
 * wants them and the gesture detector last saw a mostly vertical drag, so horizontal drags stay
 * with children. A focused WebView child does not make it scroll.
 */
package com.dorrivel.iacu.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.OverScroller;
import android.widget.ScrollView;
import android.widget.Scroller;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 自定义滚动视图，以防止过度滚动的反弹。
 */
public class CustomScrollView extends ScrollView {

    private static final String TAG = "CustomScrollView";

    /**
     * 绘制滚动
     */
    private int scrollRange = 0;
    /**
     * 绘制内容时高度
     */
    private int contentHeight = 0;
    /**
     * 滚动变动检查器
     */
    private GestureDetector gestureDetector;


    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new FlingListener());
        setFadingEdgeLength(0);
    }


    /**
     * 通过反射，从目标类及其父类中查找字段
     *
     * @param object 目标View
     * @param name   变量名
     * @return 找到的字段，未找到时为 null
     */
    public static Field findField(Object object, String name) {
        Class<?> clazz = object.getClass();
        // getDeclaredField throws when a class lacks the field, so the catch moves on to the
        // superclass; the loop stops before Object.
        while (clazz != Object.class) {
            try {
                Field field = clazz.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (Exception e) {
                clazz = clazz.getSuperclass();
            }
        }
        return null;
    }

    /*
     * 获取滑动器时，立即停止滚动
     */
    protected Field scrollerField;

    private void stopScroller() {
        try {
            if (scrollerField == null) {
                scrollerField = findField(this, "mScroller");
            }
            // Works for either Scroller or OverScroller because abortAnimation is looked up by
            // name.
            Object scroller = scrollerField.get(this);
            if (scroller == null) {
                return;
            }
            Method method = scroller.getClass()
                    .getMethod("abortAnimation");
            method.invoke(scroller);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        scrollRange = super.computeVerticalScrollRange();
        return scrollRange;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            stopScroller();
        }
        // 手势检测器始终需要收到事件
        boolean intercept = super.onInterceptTouchEvent(ev);
        boolean verticalScroll = gestureDetector.onTouchEvent(ev);
        // True only when both agree; a sideways drag makes the detector return false, so children
        // keep it.
        return intercept && verticalScroll;
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            contentHeight = b - t;
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The bottom is reached when the offset equals range minus view height; content of 3000 px
        // in a 1000 px view bottoms out at t 2000.
        boolean isScrollToBottom = (scrollRange - contentHeight == t);

        if (t == 0 || isScrollToBottom) {
            try {
                if (scrollerField == null) {
                    scrollerField = findField(this, "mScroller");
                }
                Object scroller = scrollerField.get(this);
                if (scroller instanceof Scroller) {
                    ((Scroller) scroller).abortAnimation();
                } else if (scroller instanceof OverScroller) {
                    ((OverScroller) scroller).abortAnimation();
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // Skipping the super call for a WebView stops the ScrollView from scrolling to bring it
        // into view when it takes focus.
        if (focused == null || !(focused instanceof WebView)) {
            super.requestChildFocus(child, focused);
        }
    }

    /*
     * Fling监听器
     */
    class FlingListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            // Vertical wins when its distance is larger; dx 3 and dy 10 give true.
            return Math.abs(distanceY) > Math.abs(distanceX);
        }
    }

}
