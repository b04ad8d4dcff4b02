package com.dorrivel.iacu.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.SearchView;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MySearchView extends SearchView{
    private long lastBackPressTime = 0;

    public MySearchView(Context context) {
        super(context);
    }

    public MySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
    }

    /**
     * Every BACK key-down event is checked against the last recorded time. The
     * event is always passed on to SearchView.
     */
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long nowTime = System.currentTimeMillis();
            // Time is recorded only when more than 2000 ms have passed, so every BACK press inside
            // that window clears focus.
            if (nowTime - lastBackPressTime > 2000) {  //两秒内再次按下返回键时清除焦点
                lastBackPressTime = System.currentTimeMillis();

            } else{
                clearFocus();
            }
        }
        return super.dispatchKeyEventPreIme(event);
    }
}
