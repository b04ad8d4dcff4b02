// Stand-in for the NetEase IM UI kit's base activity: tool-bar setup and keyboard hiding.
package com.netease.nim.uikit.common.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import com.netease.nim.uikit.api.wrapper.NimToolBarOptions;

public abstract class UI extends AppCompatActivity {
    private Handler handler;

    protected final Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public void setToolBar(int toolBarId, NimToolBarOptions options) {
        setToolBar(toolBarId, options, true);
    }

    /**
     * Titles the tool bar from the options and makes its navigation button finish the screen. With
     * asActionBar it also becomes the support action bar (skipped when the theme already has one).
     */
    public void setToolBar(int toolBarId, NimToolBarOptions options, boolean asActionBar) {
        View view = findViewById(toolBarId);
        if (!(view instanceof Toolbar)) {
            return;
        }
        Toolbar toolbar = (Toolbar) view;
        if (options.titleId != 0) {
            toolbar.setTitle(options.titleId);
        } else if (options.titleString != null) {
            toolbar.setTitle(options.titleString);
        }
        if (asActionBar) {
            try {
                setSupportActionBar(toolbar);
            } catch (IllegalStateException ignored) {
                // the window already has an action bar
            }
        }
        if (options.isNeedNavigate) {
            if (options.navigateId != 0) {
                toolbar.setNavigationIcon(options.navigateId);
            }
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    protected void showKeyboard(boolean isShow) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (imm == null || focus == null) {
            return;
        }
        if (isShow) {
            imm.showSoftInput(focus, 0);
        } else {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
