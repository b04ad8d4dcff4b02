package com.dorrivel.lib.callback.dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrivel.lib.callback.Module;

/**
 * dialog回调
 */

public interface DialogCallbacks {

    /**
     * Implementations need an AppCompatActivity, not a plain Context, because the dialog is shown
     * from that activity.
     */
    interface ActivityDialogCallback extends Module {
        /**
         * Show dialog
         *
         * @param context          context
         * @param title            title
         * @param message          message
         * @param positiveBtnStr   positive str
         * @param negativeBtnTitle negative str
         */
        void showDialog(AppCompatActivity context, String title, String message, String positiveBtnStr, String negativeBtnTitle);
    }
}
