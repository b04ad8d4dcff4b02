/*
 * Wraps a plain Dialog that shows a loading layout with an optional message and is created through
 * static factories. setup builds the Dialog, and the other methods pass calls on to it, most
 * inside try/catch blocks that print the stack trace instead of throwing. If the context is null
 * the constructor skips setup and dialog stays null. show, hide, setCanceledOnTouchOutside and
 * setOnCancelListener then only log, isShowing returns false, dismissDialog does nothing, and
 * getDialog returns null.
 */
package com.dorrivel.lib.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrivel.lib.R;

/**
 * 用法：
 * private LoadingDialog dialog;
 * dialog = LoadingDialog.newInstance(this);
 * dialog.show();
 * dialog.hide();
 */

public class LoadingDialog {
    private Dialog dialog;
    private TextView messageView;

    // 静态工厂方法
    public static synchronized LoadingDialog newInstance(Context context) {
        // The default is a dialog that can be cancelled, with no message.
        return newInstance(context, true);
    }

    public static synchronized LoadingDialog newInstance(Context context,
                                                         boolean cancel) {
        return new LoadingDialog(context, cancel, null);
    }

    public static synchronized LoadingDialog newInstance(Context context,
                                                         boolean cancel, String message) {
        return new LoadingDialog(context, cancel, message);
    }

    private LoadingDialog(Context context, boolean cancel, String message) {
        // With a null context nothing is built, and every later call meets a null dialog, as
        // described above.
        if (context == null)
            return;
        setup(context, cancel, message);
    }

    public void dismissDialog() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * 隐藏对话框
     */
    public void hide() {
        // hide keeps the Dialog so it can be shown again, while dismissDialog dismisses it.
        try {
            dialog.hide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setup is public and can rebuild the dialog: any existing dialog is dismissed and replaced
     * with a new one.
     */
    public void setup(Context context, boolean cancel, String message) {
        try {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog = new Dialog(context, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_loading_dialog);

        messageView = (TextView) dialog.findViewById(R.id.load_text);

        // An empty or null message hides the text view; a later setMessage call makes it visible
        // again.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

        // With FLAG_DIM_BEHIND set but a dim amount of 0.0, the content behind the dialog is not
        // darkened.
        lp.dimAmount = 0.0f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The one cancel flag controls both the back key and touches outside the dialog.
        dialog.setCancelable(cancel);
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public boolean isShowing() {
        try {
            // Returns false if the call throws, for example when no dialog was built.
            return dialog.isShowing();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        try {
            dialog.setCanceledOnTouchOutside(cancel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMessage(String message) {
        // messageView is null only when setup never ran, so this call does nothing in that case.
        if (messageView != null) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
    }

    public void show() {
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        try {
            dialog.setOnCancelListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
