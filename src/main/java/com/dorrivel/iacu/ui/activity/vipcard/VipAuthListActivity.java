/*
 * Membership card authentication request list that shows VipAuthListFragment under a fixed toolbar
 * title and can be reached through an ARouter path.
 */
package com.dorrivel.iacu.ui.activity.vipcard;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.iacu.ui.fragment.vipcard.VipAuthListFragment;
import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;

/**
 * Navigation uses this path string, so any route that names it must change together with it.
 */
@Route(path = "/iacu/VipAuthListActivity")
public class VipAuthListActivity extends ToolbarContainerActivity {
    @NonNull
    @Override
    public Fragment getContentFragment() {
        return VipAuthListFragment.newInstance();
    }

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return "会员卡认证申请";
    }
}
