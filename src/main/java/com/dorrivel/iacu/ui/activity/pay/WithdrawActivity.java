/*
 * Opens a withdrawal screen through the route /iacu/WithdrawActivity, with
 * SimpleToolbarContainerActivity hosting a new WithdrawFragment.
 */
package com.dorrivel.iacu.ui.activity.pay;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.iacu.ui.fragment.pay.WithdrawFragment;

/**
 * 提现
 */
@Route(path = "/iacu/WithdrawActivity")
public class WithdrawActivity extends SimpleToolbarContainerActivity {

    @Override
    @NonNull
    public Fragment createContentFragment() {
        return WithdrawFragment.newInstance();
    }

    @Override
    @NonNull
    protected String getTitleText() {
        // Returns an empty string rather than null, as the @NonNull contract on this method
        // requires.
        return "";
    }
}
