/*
 * Shows TribeUserManageFragment in the toolbar container.
 */
package com.dorrivel.tribes_module.ui.activity.management;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.ui.fragment.mangement.TribeUserManageFragment;

/**
 * 部落成员管理
 */
public class TribeUserManageActivity extends ToolbarContainerActivity {
    @NonNull
    @Override
    public Fragment getContentFragment() {
        // A new instance is returned on each call, with no argument passed.
        return TribeUserManageFragment.newInstance();
    }

    @NonNull
    @Override
    protected String getToolbarTitle() {
        // The title is a fixed literal, not a string resource.
        return "部落设置";
    }

}
