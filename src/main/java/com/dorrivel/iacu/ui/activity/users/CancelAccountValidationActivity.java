/*
 * Shows the saved account masked, lets the user request a verification code for it, and submits
 * the entered code to cancel the account. Requesting a code starts a 60-second countdown on the
 * code button. The button's view tag switches between the ready and waiting strings and decides
 * whether a click sends another request. A successful cancellation posts a message to a handler,
 * which shows a dimmed popup and starts a three-second timer. When the timer finishes, the popup
 * is closed, every stacked activity is finished and the login route is opened; onDestroy disposes
 * the countdown subscription.
 */
package com.dorrivel.iacu.ui.activity.users;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.model.params.user.GetCodeParams;
import com.dorrivel.iacu.data.model.params.user.UserIdCodeParams;
import com.dorrivel.iacu.ui.view.LogoutPopup;
import com.dorrivel.lib.api.UserApiHolder;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.logout.LogoutApi;
import com.dorrivel.lib.util.ActivityStack;
import com.dorrivel.lib.util.CountdownUtils;
import com.dorrivel.lib.util.JsonUtil;
import com.dorrivel.lib.util.LoginManager;
import com.dorrivel.lib.util.LoginPrefs;
import com.dorrivel.lib.util.RetrofitFactory;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.widget.UnPasteFormatEditText;

import io.reactivex.subscribers.DisposableSubscriber;

import skin.support.content.res.SkinCompatResources;

public class CancelAccountValidationActivity extends BaseActivity {

    /**
     * 注销确认窗体
     * 点击获取验证码，开始倒计时
     */
    private final String readyTag = "note";
    /**
     * Set as the button tag on every countdown tick; any tag other than readyTag makes clicks on
     * the code button do nothing.
     */
    private final String waitingTag = "wait";
    private String account;
    /**
     * Kept so onDestroy can dispose the running countdown; it stays null until a code request has
     * succeeded, hence the null check there.
     */
    private DisposableSubscriber<Integer> countdownSubscriber;

    /**
     * Built with no looper argument, so it handles messages on the thread that created the
     * activity; it shows the popup dimmed over linear_layout and starts logoutTimer, so the popup
     * stays up for the timer's three seconds before logout.
     */
    private Handler showHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            waitDialog.showDimmed(linear_layout);
            logoutTimer.start();
        }
    };
    /**
     * Created in init, before any click can start the flow that shows it.
     */
    private LogoutPopup waitDialog;


    /**
     * Runs 3000 ms with 10 ms ticks that do nothing; only onFinish has an effect.
     */
    CountDownTimer logoutTimer = new CountDownTimer(3000, 10) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Checked first because the popup may already be closed before the three seconds end.
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            logout();
        }
    };

    private void logout() {
        // Every activity in the stack is finished first, then the login route is opened in a new
        // task with login_logout set to true.
        ActivityStack.getInstance().finishAll();
        ARouter.getInstance().build("/iacu/LoginActivity")
                .withBoolean("login_logout", true)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    //提交验证码注销账号
    private void verifyAuthCode() {
        // An empty code is rejected locally with a toast and no request; isEmpty checks only
        // length, so whitespace-only input is sent.
        if (TextUtils.isEmpty(authCode.getText().toString())) {
            ToastUtil.showText("请输入验证码");
            return;
        }
        // The user id and the entered code are serialized to JSON and sent through the logout
        // service, with this activity passed to the request builder.
        String userId = LoginManager.getUserSimpleInfo().userId;

        RequestBuilderImpl.create(this)
                .bindWithLoading(RetrofitFactory.createService(LogoutApi.class)
                                .applyLogout(JsonUtil.toJson(new UserIdCodeParams(userId, authCode.getText().toString()))),
                        this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The message carries no data; showHandler only reacts to its arrival by
                        // showing the popup and starting the timer.
                        showHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // Failure only shows the exception's message; the user stays on the screen
                        // and can submit again.
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });

    }

    /**
     * Starts a 60-second countdown and keeps its subscriber for disposal; each emitted value is
     * shown as remaining seconds, so a value of 42 shows (42s) on the button.
     */
    private void startCountdown(int time) {
        countdownSubscriber = CountdownUtils.countdownSeconds(60).subscribeWith(new DisposableSubscriber<Integer>() {
            @Override
            public void onNext(Integer integer) {
                // View updates are wrapped so that an exception is printed rather than thrown out
                // of onNext.
                try {
                    getAuthCode.setText(String.valueOf("已发送验证码(" + integer + "s)"));
                    getAuthCode.setBackground(getResources().getDrawable(R.drawable.hot_line));
                    // Setting the waiting tag on each tick keeps onViewClicked from sending
                    // another code while the countdown runs.
                    getAuthCode.setTag(waitingTag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    // On completion the button becomes clickable again: the resend text, readyTag
                    // and a background from SkinCompatResources replace the waiting state.
                    getAuthCode.setText("重发送验证码");
                    getAuthCode.setTag(readyTag);
                    Drawable drawable = SkinCompatResources.getInstance().getDrawable(R.drawable.bg_button);
                    getAuthCode.setBackground(drawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged; the button keeps whatever tag the last tick left it.
                Log.e(getClass().getSimpleName(), "onError: " + e.toString());
            }
        });
    }

    private void sendAuthCode() {
        //获取验证码
        if (TextUtils.isEmpty(account)) {
            return;
        }

        // The account and the fixed literal second argument are serialized to JSON for the
        // send-code call.
        GetCodeParams params = new GetCodeParams(account, "15");

        RequestBuilderImpl.create(this)
                .bindWithLoading(UserApiHolder.getUserApi().sendCode(JsonUtil.toJson(params)), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtil.showText("发送验证码成功");
                        // The countdown starts only after the request succeeds, so a failed send
                        // leaves the button ready for another try.
                        startCountdown(1);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtil.showText(e.getErrorMessage());
                    }
                });

    }

    /**
     * 对电话号码进行掩码展示
     */
    public String maskMobile(String phoneNo) {
        // Only 11-character strings are masked; null, empty or any other length gives an empty
        // string. Example: 12345678901 keeps characters 0–2 and 7–10, giving 123****8901.
        if (TextUtils.isEmpty(phoneNo) || phoneNo.length() != 11) {
            return "";
        }
        return phoneNo.substring(0, 3) + "****" + phoneNo.substring(7, 11);
    }

    @BindView(R.id.auth_code)
    UnPasteFormatEditText authCode;

    @BindView(R.id.get_auth_code)
    TextView getAuthCode;

    @BindView(R.id.tv_mobile)
    TextView mTvMobile;

    @BindView(R.id.submit)
    Button submit;

    @BindView(R.id.linear_layout)
    LinearLayout linear_layout;

    @Override
    public void init(Bundle savedInstanceState) {
        // Sets the tag the click handler requires; without it the first click on the code button
        // would be ignored.
        getAuthCode.setTag(readyTag);

        // The account is shown masked, and the unmasked value is what sendAuthCode sends.
        account = LoginPrefs.getAccount(this);

        mTvMobile.setText(maskMobile(account));

        waitDialog = new LogoutPopup(this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_cancel_account_validation;
    }

    @Override
    protected int getToolbarId(){
        return R.id.toolbar;
    }

    @Override
    protected void onDestroy() {
        // Disposing stops further countdown callbacks from touching the views; the subscriber is
        // null when no code was ever sent.
        if (countdownSubscriber != null) {
            countdownSubscriber.dispose();
        }
        super.onDestroy();
    }

    @OnClick({R.id.get_auth_code, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_auth_code:
                // Clicks are ignored unless the tag is exactly readyTag, that is, when no
                // countdown is running.
                if (readyTag.equals((String) getAuthCode.getTag())) {
                    sendAuthCode();
                }
                break;
            case R.id.submit:
                verifyAuthCode();
                break;
        }
    }
}
