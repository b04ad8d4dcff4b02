/*
 * Shows a full-width dialog that first offers two choices and reports the pick through
 * OnResultListener. btOpen closes it and reports REQUEST_OPEN with an empty email. btSend switches
 * the same dialog to an email form. That form's btOk validates the input, closes the dialog and
 * reports REQUEST_SEND with the address. dismiss resets the texts and view visibility, so each
 * showing starts at the first step.
 */
package com.dorrivel.iacu.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrivel.iacu.R;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.ValidateUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

import io.reactivex.annotations.NonNull;

public class OpenWayDialog extends Dialog implements View.OnClickListener {
    private OnResultListener       listener;
    private TextView               hintView;
    private UnPasteFormatEditText  emailInput;

    public OpenWayDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_activity_open);
        getWindow().setBackgroundDrawable(new ColorDrawable());
        getWindow().getAttributes().width = LinearLayout.LayoutParams.MATCH_PARENT;
        getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);

        findViewById(R.id.ivClose).setOnClickListener(this);
        findViewById(R.id.btOpen).setOnClickListener(this);
        findViewById(R.id.btSend).setOnClickListener(this);
        findViewById(R.id.btOk).setOnClickListener(this);

        hintView = findViewById(R.id.tvHint);
        emailInput = findViewById(R.id.etInput);
    }

    public void setOnResultListener(OnResultListener listener){
        this.listener = listener;
    }

    public void setHint(String email){
        // The hint embeds the given address; dismiss clears it, so it must be set again before
        // each showing.
        hintView.setText("即将发送“"+email+"”请输入您的邮箱");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        hintView.setText("");
        emailInput.setText("");
        findViewById(R.id.tvOpenWay).setVisibility(View.VISIBLE);
        findViewById(R.id.btOpen).setVisibility(View.VISIBLE);
        findViewById(R.id.btSend).setVisibility(View.VISIBLE);
        findViewById(R.id.llSend).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // With no listener set, every click is ignored, including ivClose, and the dialog stays
        // open.
        if(listener != null){
            if(id == R.id.ivClose){
                dismiss();
            }else if(id == R.id.btOpen){
                dismiss();
                listener.onResult(this, OnResultListener.REQUEST_OPEN,"");
            }else if(id == R.id.btSend){
                findViewById(R.id.tvOpenWay).setVisibility(View.GONE);
                findViewById(R.id.btOpen).setVisibility(View.GONE);
                findViewById(R.id.btSend).setVisibility(View.GONE);
                findViewById(R.id.llSend).setVisibility(View.VISIBLE);
            }else if(id == R.id.btOk){
                // The address is read before dismiss, which empties the input. Empty input and an
                // invalid format each show a toast and return, leaving the form open.
                String email = emailInput.getText().toString();
                if(com.alibaba.android.arouter.utils.TextUtils.isEmpty(email)){
                    ToastUtil.showText("请输入邮箱");
                    return;
                }
                if(!ValidateUtil.isValidEmail(email)){
                    ToastUtil.showText("邮箱格式错误");
                    return;
                }
                // dismiss runs before onResult, so the listener receives a dialog that is already
                // closed and reset.
                dismiss();
                listener.onResult(this, OnResultListener.REQUEST_SEND,email);
            }
        }
    }

    public interface OnResultListener{
        int REQUEST_OPEN = 100;
        int REQUEST_SEND = 200;
        void onResult(Dialog dialog, int result, String email);
    }
}
