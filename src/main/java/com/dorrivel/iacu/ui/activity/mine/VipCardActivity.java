/*
 * Hosts VipCardFragment in a simple toolbar container titled with the fixed text "我的会员卡".
 */
package com.dorrivel.iacu.ui.activity.mine;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.iacu.ui.fragment.mine.VipCardFragment;

public class VipCardActivity extends SimpleToolbarContainerActivity {
    @NonNull
    @Override
    public Fragment createContentFragment() {
        return VipCardFragment.newInstance();
    }

    @NonNull
    @Override
    protected String getTitleText() {
        return "我的会员卡";
    }
}
