/*
 * Screen for tribe authentication that places TribeAuthFragment in the shared toolbar container
 * under a fixed title.
 */
package com.dorrivel.iacu.ui.activity.vipcard;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.iacu.ui.fragment.vipcard.TribeAuthFragment;

public class TribeAuthActivity extends SimpleToolbarContainerActivity {
    @NonNull
    @Override
    public Fragment createContentFragment() {
        return TribeAuthFragment.newInstance();
    }

    @NonNull
    @Override
    protected String getTitleText() {
        return "部落认证";
    }
}
