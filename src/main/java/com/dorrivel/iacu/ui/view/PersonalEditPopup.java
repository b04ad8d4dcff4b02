/*
 * Edits one text value in a popup 320 by 330 dp, centered on the activity, with a settable title,
 * hint and starting text. show dims the activity window to 0.7 alpha and dismiss restores full
 * alpha. Submit hands the typed text to the SubmitListener and closes the popup only when the
 * listener returns true, so the listener can reject input and keep the popup open for correction.
 */
package com.dorrivel.iacu.ui.view;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

/**
 * 个人信息，内容编辑弹框
 */
public class PersonalEditPopup extends PopupWindow implements View.OnClickListener {
    private TextView titleView;
    private UnPasteFormatEditText contentEdit;

    private FragmentActivity activity;
    private SubmitListener submitListener;

    public PersonalEditPopup(FragmentActivity activity) {
        this.activity = activity;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_personal_edit, null);
        setContentView(view);
        setHeight(DensityUtil.dp2px(activity, 330));
        setWidth(DensityUtil.dp2px(activity, 320));
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        setTouchable(true);

        titleView = view.findViewById(R.id.title);
        contentEdit = view.findViewById(R.id.content);
        ImageView closeView = view.findViewById(R.id.close);
        TextView submitView = view.findViewById(R.id.submit);

        closeView.setOnClickListener(this);
        submitView.setOnClickListener(this);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = alpha;
        activity.getWindow().setAttributes(layoutParams);
    }

    /**
     * Puts the cursor after the last character so typing continues the existing text.
     */
    public void setContent(String content) {
        contentEdit.setText(content);
        contentEdit.setSelection(content.length());
    }

    public void setHint(String hint) {
        contentEdit.setHint(hint);
    }

    /**
     * Restores the alpha after every dismissal, including the one that follows an accepted submit.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        setWindowAlpha(1f);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void show() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        setWindowAlpha(0.7f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.submit:
                // With no listener set, tapping submit does nothing and the popup stays open.
                if (null != submitListener) {
                    if (submitListener.onSubmit(contentEdit.getText().toString())) {
                        dismiss();
                    }
                }
                break;
            default:
                // pass
        }
    }

    public void setSubmitClickListener(SubmitListener listener) {
        submitListener = listener;
    }

    public interface SubmitListener {
        boolean onSubmit(String content);
    }
}
