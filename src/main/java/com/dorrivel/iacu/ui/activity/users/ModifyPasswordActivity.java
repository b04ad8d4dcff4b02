/*
 * Lets a signed-in user change either the login or the pay password. The intent's modify type
 * picks the toolbar title and builds an EnterPwAndCodeFragment from the user's phone and a mode
 * code. That fragment is placed in the container.
 */
package com.dorrivel.iacu.ui.activity.users;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.fragment.safe.EnterPwAndCodeFragment;
import com.dorrivel.lib.util.FragmentUtils;
import com.dorrivel.lib.util.LoginManager;

public class ModifyPasswordActivity extends BaseActivity {
    private final static String tag = ModifyPasswordActivity.class.getSimpleName();

    public static final String MODIFY_TYPE_KEY = "modify_type";
    public static final String MODIFY_LOGIN_PASSWORD = "modify_login_password";
    public static final String MODIFY_PAY_PASSWORD = "modify_pay_password";

    @BindView(R.id.toolbar_title)
    TextView title;

    @Override
    public void init(Bundle savedInstanceState) {
        String type = getIntent().getStringExtra(MODIFY_TYPE_KEY);
        // Unlike the forgot-password screen, there is no fallback to the saved account, so an
        // empty mobile is passed on as it is.
        String phone = LoginManager.getUserSimpleInfo().mobile;

        EnterPwAndCodeFragment fragment = null;
        // An unknown type sets no title and creates no fragment.
        switch (type) {
            case MODIFY_LOGIN_PASSWORD:
                title.setText("修改登录密码");
                fragment = EnterPwAndCodeFragment.newInstance(phone, "4");
                break;
            case MODIFY_PAY_PASSWORD:
                title.setText("修改支付密码");
                fragment = EnterPwAndCodeFragment.newInstance(phone, "2");
                break;
        }
        // On recreation the restored fragment is kept rather than a second one being added.
        if (fragment != null && savedInstanceState == null) {
            FragmentUtils.replace(R.id.container, getSupportFragmentManager(), fragment);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void initEvent() {

    }
}
