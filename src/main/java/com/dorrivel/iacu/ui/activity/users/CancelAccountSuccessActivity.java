/*
 * Final screen after a cancellation request: it explains the review period with a tappable hotline
 * number. The toolbar arrow, system Back and the submit button each call logoutToLogin, which
 * finishes the tracked activities and opens the login screen in logout mode.
 */
package com.dorrivel.iacu.ui.activity.users;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.PhoneUtils;

public class CancelAccountSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_call)
    TextView mTvCall;
    @BindView(R.id.submit)
    Button submit;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_cancel_account_success;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvent() {
        // Replaces the toolbar arrow's handling so it logs out instead of returning to the earlier
        // cancellation screens.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logoutToLogin();
            }
        });

        String s = "注销账号申请将在5-7个工作日内完成审核，正式注销前可通过账号登录终止注销流程,客服热线：400-0123-456";

        SpannableString spannableString = new SpannableString(s);

        // Offsets 45 to 57 (end exclusive) cover exactly the 12 characters of "400-0123-456" at
        // the end of s; editing the sentence means recounting them.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Dials the digits without dashes, while the shown text keeps them.
                PhoneUtils.callPhone("4000123456");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // super applies the default link styling, then the color is overridden.
                ds.setColor(Color.parseColor("#457EFF"));
            }
        }, 45, 57, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvCall.setText(spannableString);
        //方法，必须设置，否则点击无反应
        mTvCall.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Back does not return to earlier screens; it logs out like the other exits.
     */
    @Override
    public void onBackPressed() {
        logoutToLogin();

    }

    @OnClick(R.id.submit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.submit) {
            logoutToLogin();
        }
    }

    private void logoutToLogin() {
        // 登出
        ActivityStack.getInstance().finishAll();
        ARouter.getInstance().build("/iacu/LoginActivity")
                .withBoolean("login_logout", true)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }
}
