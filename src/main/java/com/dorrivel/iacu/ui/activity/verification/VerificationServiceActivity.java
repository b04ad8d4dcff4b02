/*
 * Hosts the verification service screen: init passes a new VerificationFragment to
 * FragmentUtils.replace for R.id.container in activity_verification_service, and no events are
 * registered here.
 */
package com.dorrivel.iacu.ui.activity.verification;

import android.os.Bundle;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.fragment.verification.VerificationFragment;
import com.dorrivel.lib.util.FragmentUtils;

public class VerificationServiceActivity extends BaseActivity {
    @Override
    public void init(Bundle savedInstanceState) {
        FragmentUtils.<VerificationFragment>replace(R.id.container, getSupportFragmentManager(), VerificationFragment.newInstance());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_verification_service;
    }

    @Override
    public void initEvent() {

    }
}
