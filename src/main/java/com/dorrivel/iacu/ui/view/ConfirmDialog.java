/*
 * Provides a centered confirm dialog with a title and submit and cancel buttons, using the
 * custom_dialog style unless a theme is passed. The title constructors inflate custom_dialog, set
 * the title and hook both buttons to a ButtonClickListener, which routes by view id to the
 * ConfirmListener given through setListener. Touches outside the dialog do not close it, and
 * button clicks do not dismiss it; the listener must do that.
 */
package com.dorrivel.iacu.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorrivel.iacu.R;

public class ConfirmDialog extends Dialog {

    private TextView titleView;
    private Button cancelButton;
    private Button submitButton;
    private ConfirmListener listener;

    public ConfirmDialog(Context context) {
        super(context, R.style.custom_dialog);

        // This constructor uses the dialog_progress layout and looks up no title or buttons.
        // setSubmitText and click handling therefore need a dialog built with a title constructor.
        setContentView(R.layout.dialog_progress);
        setCanceledOnTouchOutside(false);
        getWindow().getAttributes().gravity = Gravity.CENTER;
    }

    public ConfirmDialog(Context context, String title, boolean hideCancel) {
        this(context, R.style.custom_dialog, title, hideCancel);
    }

    public ConfirmDialog(Context context, String title) {
        this(context, R.style.custom_dialog, title);
    }

    /**
     * @param context
     * @param themeResId
     * @param title
     * @param hideCancel 为true时隐藏取消按钮
     */
    public ConfirmDialog(Context context, int themeResId, String title, boolean hideCancel) {
        super(context, themeResId);
        setContentView(R.layout.custom_dialog);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(false);
        titleView = (TextView) findViewById(R.id.title);
        submitButton = (Button) findViewById(R.id.pop_submit);
        cancelButton = (Button) findViewById(R.id.pop_cancle);

        // hideCancel true uses GONE rather than INVISIBLE, so the cancel button takes no space in
        // the layout.
        if (hideCancel){
            cancelButton.setVisibility(View.GONE);
        }else{
            cancelButton.setVisibility(View.VISIBLE);
        }

        // Checked for null so a layout without a title view still works; the two buttons are used
        // without such a check and must exist.
        if (titleView != null) {
            titleView.setText(title);
        }

        submitButton.setOnClickListener(new ConfirmDialog.ButtonClickListener());
        cancelButton.setOnClickListener(new ConfirmDialog.ButtonClickListener());
    }

    /**
     * @param context   context with the ConfirmDialog
     * @param themeResId    style of ConfirmDialog
     * @param title      text of the ConfirmDialog
     */
    public ConfirmDialog(Context context, int themeResId, String title) {
        // Same as the four-argument constructor, but the cancel button keeps the visibility the
        // layout declares.
        super(context, themeResId);
        setContentView(R.layout.custom_dialog);
        setCanceledOnTouchOutside(false);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        titleView = (TextView) findViewById(R.id.title);
        submitButton = (Button) findViewById(R.id.pop_submit);
        cancelButton = (Button) findViewById(R.id.pop_cancle);

        if (titleView != null) {
            titleView.setText(title);
        }

        submitButton.setOnClickListener(new ConfirmDialog.ButtonClickListener());
        cancelButton.setOnClickListener(new ConfirmDialog.ButtonClickListener());
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onSubmit();

        void onCancel();
    }

    public void setSubmitText(String text){
        submitButton.setText(text);
    }

    private class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // setListener must have been called before either button is clicked, since listener is
            // used directly.
            switch (v.getId()) {

                case R.id.pop_submit:
                    listener.onSubmit();
                    break;

                case R.id.pop_cancle:
                    listener.onCancel();
                    break;
            }
        }
    }
}
