/*
 * Wraps a plain Dialog holding a progress bar and a text view, inflated once in the constructor
 * and reused by every later show, hide and dismiss. The dialog starts non-cancelable and without
 * dimming. Most wrapper methods catch any exception from the dialog, print it and carry on, so
 * callers don't need their own try blocks.
 */
package com.dorrivel.lib.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrivel.lib.R;

public class LoadingDialog2 {

    private Context context;
    private Dialog dialog;
    private ProgressBar progressBar;
    private TextView messageView;

    public LoadingDialog2(@NonNull Context context) {
        init(context);
    }

    /**
     * setProgressMax, setSecondaryProgress and setMessage null-check these views, because
     * findViewById returns null when the layout lacks that id.
     */
    private void init(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.progress_view, null);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        messageView = (TextView) view.findViewById(R.id.text);
        dialog.setContentView(view);

        // A dimAmount of 0 together with FLAG_DIM_BEHIND keeps the dim flag set but leaves the
        // content behind at full brightness.
        WindowManager.LayoutParams windowLayoutParams = dialog.getWindow().getAttributes();
        windowLayoutParams.dimAmount = 0f;
        dialog.getWindow().setAttributes(windowLayoutParams);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Back presses and outside touches are both ignored, so only dismiss() or hide() closes
        // the dialog unless a caller turns cancelling back on.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void dismiss() {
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
     * hide() keeps the dialog so a later show() reuses it; dismiss() also releases a hidden
     * dialog.
     */
    public void hide() {
        try {
            if (dialog != null) {
                dialog.hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No null check here: the constructor always assigns dialog.
     */
    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Passing true also makes the dialog cancelable, because Dialog turns cancelable on with it,
     * so the back key then closes the dialog as well.
     */
    public void setCanceledOnTouchOutside(boolean cancel) {
        try {
            dialog.setCanceledOnTouchOutside(cancel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setProgressMax(int maxProgress) {
        // Negative values are ignored, and the last valid maximum stays in place.
        if (maxProgress >= 0 && progressBar != null) {
            progressBar.setMax(maxProgress);
        }
    }

    public void setSecondaryProgress(int progress) {
        if (progress >= 0 && progressBar != null) {
            progressBar.setSecondaryProgress(progress);
        }
    }

    public void setMessage(String txt) {

        // Null or empty text is ignored, so the previous message stays visible instead of being
        // cleared.
        if (messageView != null && !TextUtils.isEmpty(txt)) {
            messageView.setText(txt);
        }
    }

    public void show() {
        try {
            // The isShowing check makes repeated show() calls do nothing while the dialog is
            // visible.
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back presses and outside touches only cancel the dialog after
     * setCanceledOnTouchOutside(true), since init turns both off.
     */
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        try {
            dialog.setOnCancelListener(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
