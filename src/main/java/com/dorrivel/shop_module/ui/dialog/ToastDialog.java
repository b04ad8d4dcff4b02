/*
 * Dialog subclass with a message, a close icon and cancel and confirm buttons from
 * dialog_shop_show_toast. The constructor sets up the window and wires only the close icon, which
 * dismisses the dialog. The buttons do whatever listener is passed to their setters and do not
 * close the dialog by themselves. The one-argument constructor lets a touch outside cancel it.
 */
package com.dorrivel.shop_module.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrivel.shop_module.R;

public class ToastDialog extends Dialog {
    private TextView messageView;
    private ImageView closeIcon;
    private Button cancelButton;
    private Button confirmButton;

    public ToastDialog(@NonNull Context context, boolean cancelableOnTouchOutside) {
        super(context);
        // Must come before setContentView below, since window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(cancelableOnTouchOutside);
        // Inflated without a parent, so root layout attributes are ignored.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_shop_show_toast, null);
        closeIcon = view.findViewById(R.id.pop_cancel);
        cancelButton = view.findViewById(R.id.cancel);
        confirmButton = view.findViewById(R.id.confirm);
        messageView = view.findViewById(R.id.text);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
    }

    public ToastDialog(@NonNull Context context) {
        this(context, true);
    }

    public void setCancelButton(String text, View.OnClickListener listener) {
        cancelButton.setText(text);
        cancelButton.setOnClickListener(listener);
    }

    public void setConfirmButton(String text, View.OnClickListener listener) {
        confirmButton.setText(text);
        confirmButton.setOnClickListener(listener);
    }

    public void setMessage(String text) {
        messageView.setText(text);
    }

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    public void setCloseVisibility(int visibility) {
        closeIcon.setVisibility(visibility);
    }
}
