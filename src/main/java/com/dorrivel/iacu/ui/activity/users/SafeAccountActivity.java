/*
 * Shows whether the account is bound and opens either the binding screen or the
 * account-cancellation screen. Binding info is fetched through UserService with a loading
 * indicator on init and again on every resume. A successful result is cached in bindInfo and its
 * wechatAccount text is shown. A click on the bind row passes the cached mobile, nick name and a
 * derived is_bind flag to BindActivity, while the safe row opens CancelAccountActivity.
 */
package com.dorrivel.iacu.ui.activity.users;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.data.model.response.user.CheckBind;
import com.dorrivel.iacu.data.service.UserService;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.request.RequestBuilderImpl;
import com.dorrivel.lib.util.ToastUtil;
import com.dorrivel.lib.util.RetrofitFactory;

public class SafeAccountActivity extends BaseActivity {

    @BindView(R.id.rl_bind)
    RelativeLayout mRlBind;
    @BindView(R.id.bind_state)
    TextView mBindState;
    @BindView(R.id.rl_safe)
    RelativeLayout mRlSafe;
    /**
     * Holds the result of the latest successful request. It stays null until a request succeeds,
     * so an early click on the bind row sends BindActivity an empty bundle.
     */
    private CheckBind bindInfo;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_safe_account;
    }



    @Override
    public void initEvent() {
    }

    /**
     * On success this replaces bindInfo and the shown text. On failure the earlier values stay in
     * place and only a toast with the error message appears.
     */
    private void loadBindInfo() {
        RequestBuilderImpl.create(this).bindWithLoading(RetrofitFactory.createService(UserService.class).checkBinding(), this).execute(new BaseResultCallback<CheckBind>() {
            @Override
            public void onSuccess(CheckBind checkBind) {
                bindInfo = checkBind;
                mBindState.setText(checkBind.wechatAccount);
            }

            @Override
            public void onError(RequestResultException e) {
                ToastUtil.showText(e.getErrorMessage());
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        loadBindInfo();
    }

    @OnClick({R.id.rl_bind, R.id.rl_safe})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_bind:
                Intent intent = new Intent(SafeAccountActivity.this, BindActivity.class);
                Bundle bundle = new Bundle();
                // When bindInfo is null no keys are put, but the extras are still attached below.
                if (bindInfo != null) {
                    bundle.putString("mobile", bindInfo.mobile);
                    bundle.putString("wechat_nick_name", bindInfo.wechatNickName);
                    // is_bind is false only when wechatAccount exactly equals this fixed literal.
                    // Any other text, including an empty one, is sent as true.
                    if (bindInfo.wechatAccount.equals("未绑定")) {
                        bundle.putBoolean("is_bind", false);
                    } else {
                        bundle.putBoolean("is_bind", true);
                    }
                }
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rl_safe:
                startActivity(new Intent(SafeAccountActivity.this, CancelAccountActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Fetching again on each resume means a binding changed in BindActivity is shown when the user
     * returns here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadBindInfo();
    }
}
