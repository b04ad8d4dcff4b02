/*
 * Keeps a NestedScrollView from taking touches inside this layout: for every event except
 * ACTION_UP it asks the scroll view not to intercept, and on ACTION_UP it allows interception
 * again. It never intercepts itself, so children get every event, and setScrollView must be called
 * before the first touch.
 */
package com.dorrivel.iacu.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

public class MapContainer extends RelativeLayout {

    private NestedScrollView scrollView;

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP){
            scrollView.requestDisallowInterceptTouchEvent(false);
        }else {
            scrollView.requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 消费所有触摸事件
        return true;
    }

    public void setScrollView(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }
}
