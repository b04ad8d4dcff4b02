/*
 * Toolbar container screen for applying for a membership card: it supplies an
 * ApplyForVipCardFragment as the content and a fixed toolbar title.
 */
package com.dorrivel.iacu.ui.activity.vipcard;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.iacu.ui.fragment.vipcard.ApplyForVipCardFragment;
import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;

public class ApplyForVipCardActivity extends ToolbarContainerActivity {
    @NonNull
    @Override
    public Fragment getContentFragment() {
        return ApplyForVipCardFragment.newInstance();
    }

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return "会员卡认领申请";
    }
}
