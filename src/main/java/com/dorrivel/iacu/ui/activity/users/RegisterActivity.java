/*
 * Registration screen that puts CheckPhoneFragment, created with mode "0", into its container.
 */
package com.dorrivel.iacu.ui.activity.users;

import android.os.Bundle;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.fragment.safe.CheckPhoneFragment;
import com.dorrivel.lib.util.FragmentUtils;

public class RegisterActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {

        // Skipped on recreation, so the fragment manager's restored copy isn't replaced by a fresh
        // one.
        if (savedInstanceState == null) {
            FragmentUtils.replace(R.id.container, getSupportFragmentManager(), CheckPhoneFragment.newInstance("0"));
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_register_n;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void initEvent() {

    }
}
