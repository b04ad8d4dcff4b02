/*
 * Runs the password-reset screen. It reads a mode string from the launching intent, sets the
 * toolbar title and fills the container with a fragment. The login mode starts at phone checking.
 * The pay mode goes straight to password-and-code entry, using the user's phone number.
 */
package com.dorrivel.iacu.ui.activity.users;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.ui.fragment.safe.CheckPhoneFragment;
import com.dorrivel.iacu.ui.fragment.safe.EnterPwAndCodeFragment;
import com.dorrivel.lib.util.FragmentUtils;
import com.dorrivel.lib.util.LoginManager;
import com.dorrivel.lib.util.LoginPrefs;

@Route(path = "/iacu/ForgotPwActivity")
public class ForgotPwActivity extends BaseActivity {
    private static final String tag = ForgotPwActivity.class.getSimpleName();
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    public static final String TYPE_KEY = "type";
    public static final String TYPE_LOGIN = "type_login"; //忘记密码
    public static final String TYPE_PAY = "type_pay";  //修改支付密码


    @Override
    public void init(Bundle savedInstanceState) {
        String type = getIntent().getStringExtra(TYPE_KEY);

        // The phone comes from the cached user info and falls back to the stored login account
        // when that mobile is empty. Only the pay mode passes it on.
        String phone = LoginManager.getUserSimpleInfo().mobile;
        if (TextUtils.isEmpty(phone)) {
            phone = LoginPrefs.getAccount(this);
        }
        // Any mode other than the pay one gets the forgot-password title. That includes an unknown
        // mode, which then gets no fragment.
        toolbarTitle.setText(type.equals(TYPE_PAY) ? "修改支付密码" : "忘记密码");
        BaseFragment fragment = null;

        switch (type) {
            case TYPE_LOGIN:
                fragment = CheckPhoneFragment.newInstance("1");
                break;
            case TYPE_PAY:
                fragment = EnterPwAndCodeFragment.newInstance(phone, "2");
                break;
        }

        // The fragment is added only on a fresh start, so it doesn't replace the copy the fragment
        // manager restores after recreation. An unmatched mode leaves fragment null and the
        // container empty.
        if (fragment != null && savedInstanceState == null) {
            FragmentUtils.replace(R.id.container, getSupportFragmentManager(), fragment);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_forgot_pw_n;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void initEvent() {

    }
}
