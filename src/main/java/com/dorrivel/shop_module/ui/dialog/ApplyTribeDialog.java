/*
 * Wraps a plain Dialog built from dialog_apply_tribe that has a message and apply and cancel
 * actions. The constructor inflates and binds everything, so the setters work before show is
 * called. show and dismiss check isShowing, which makes repeated calls harmless. Click listeners
 * are set as given and do not close the dialog, so a listener must call dismiss itself when it
 * should.
 */
package com.dorrivel.shop_module.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dorrivel.shop_module.R;

public class ApplyTribeDialog {
    private Dialog dialog;
    private TextView applyView;
    private TextView cancelView;
    private TextView messageView;
    private Context context;

    public ApplyTribeDialog(Context context) {
        this.context = context;
        initViews();
    }

    private void initViews() {
        dialog = new Dialog(context);
        // Inflated without a parent, so layout attributes on the layout's root are not applied.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_apply_tribe, null, false);
        dialog.setContentView(dialogView);
        messageView = dialogView.findViewById(R.id.message);
        cancelView = dialogView.findViewById(R.id.cancel);
        applyView = dialogView.findViewById(R.id.apply);
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setApplyText(String text) {
        applyView.setText(text);
    }

    public void setCancelText(String text) {
        cancelView.setText(text);
    }

    public void setMessage(String text) {
        messageView.setText(text);
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    public void setApplyListener(View.OnClickListener listener) {
        applyView.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelView.setOnClickListener(listener);
    }
}
