/*
 * Hides or shows the soft keyboard for a view through the InputMethodManager, and reports whether
 * an input method is taking text. Each call does nothing, or returns false, when the service is
 * absent.
 */
package com.dorrivel.lib.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The view's window token tells the manager which window's input to close.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested first because showSoftInput acts on the view that holds focus.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    public static boolean isSoftInputVisible(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isAcceptingText reports an active text input connection, and that is taken as the
        // visibility answer.
        return imm != null && imm.isAcceptingText();
    }
}
