/*
 * Screen whose init places a new VerificationNoPermissionFragment into R.id.container of the
 * activity_verification layout through FragmentUtils.replace; it adds no event handling of its
 * own.
 */
package com.dorrivel.iacu.ui.activity.verification;

import android.os.Bundle;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.fragment.verification.VerificationNoPermissionFragment;
import com.dorrivel.lib.util.FragmentUtils;

public class VerificationActivity extends BaseActivity {
    @Override
    public void init(Bundle savedInstanceState) {
        FragmentUtils.<VerificationNoPermissionFragment>
                replace(R.id.container, getSupportFragmentManager(), VerificationNoPermissionFragment.newInstance());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_verification;
    }

    @Override
    public void initEvent() {

    }
}
