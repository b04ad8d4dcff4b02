/*
 * A WeChat login step that inflates its own layout and swaps WXEnterPhoneFragment into the
 * container, so the user can enter a phone number.
 */
package com.dorrivel.iacu.ui.activity.login;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.fragment.safe.login.wx.WXEnterPhoneFragment;
import com.dorrivel.lib.util.FragmentUtils;

public class WXLoginActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Intent extra key for WeChat user info; this class does not read it itself.
     */
    public static final String EXTRA_WX_USER_INFO = "wx_user_info";

    @Override
    public int getLayoutRes() {
        return R.layout.activity_wx_login;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Replacing rather than adding keeps a single fragment in the container when init runs
        // again.
        FragmentUtils.replace(R.id.container, getSupportFragmentManager(), WXEnterPhoneFragment.newInstance());
    }

    @Override
    public void initEvent() {
    }
}
