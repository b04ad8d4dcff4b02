/*
 * Adjusts an activity's status bar. It can read the bar's height from the platform dimension, make
 * the bar translucent with content laid out behind it and tinted with the app's primary colour, or
 * toggle translucency alone. The methods are independent and keep no state.
 */
package com.dorrivel.iacu.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dorrivel.iacu.R;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class StatusBarUtil {

    /**
     * Looks up the framework's status_bar_height dimension by name. If it is absent, the
     * identifier is 0 and the method returns 0; otherwise the pixel size is truncated to an int.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
            statusBarHeight = (int) res.getDimension(resourceId);
        return statusBarHeight;
    }

    /**
     * Does nothing below API 19. Otherwise it adds translucent-status and layout flags so content
     * extends under the status bar, then SystemBarTintManager paints colorPrimary over that area.
     */
    public static void setTransparentStatusBar(Activity activity) {
        // >=4.4：
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // FLAG_FULLSCREEN is set here and cleared again just below, so it does not remain on
            // the window.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            WindowManager.LayoutParams attributes = window.getAttributes();
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            attributes.flags = attributes.flags | bits;
            window.setAttributes(attributes);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            // On API 21 and above, the window also draws its own bar background, set to black
            // before the tint is applied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.
                        FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.BLACK);
            }
            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.colorPrimary);
        }
    }

    /**
     * Sets or clears only FLAG_TRANSLUCENT_STATUS and leaves the other window flags as they were.
     * The annotation adds no runtime version check.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setTranslucentStatus(Activity activity, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

}
