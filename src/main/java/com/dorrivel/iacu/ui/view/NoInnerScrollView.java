/*
 * Extends ScrollView so it takes a touch gesture away from its children once the finger has moved
 * vertically beyond the system touch slop. The ScrollView then scrolls instead of an inner child.
 */
package com.dorrivel.iacu.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class NoInnerScrollView extends ScrollView {
    public NoInnerScrollView(Context context) {
        super(context);
        // touchSlop is set in every constructor; the field has no initializer, so its later
        // declaration does not reset it.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public NoInnerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public NoInnerScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NoInnerScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int touchSlop;

    private int downX;

    private int downY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are stored, so the distance does not depend on the view
                // the event passed through.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 垂直滑动超过阈值时拦截事件，由自身滚动
                int moveY = (int) ev.getRawY();
                // Example: with a slop of 8 px and a down at y=100, a move to y=109 gives 9 > 8
                // and intercepts, while y=108 falls through to ScrollView's own check.
                if (Math.abs(moveY - downY) > touchSlop) {
                    return true;
                }
        }

        return super.onInterceptTouchEvent(ev);
    }


}
