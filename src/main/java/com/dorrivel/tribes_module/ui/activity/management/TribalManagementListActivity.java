/*
 * Shows a TribalManagementListFragment in the toolbar container, titled from the
 * tribal_management_list string resource.
 */
package com.dorrivel.tribes_module.ui.activity.management;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.mangement.TribalManagementListFragment;

public class TribalManagementListActivity extends ToolbarContainerActivity {
    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.tribal_management_list);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        // A new instance is returned each call, and this class keeps no reference to it.
        return TribalManagementListFragment.newInstance();
    }
}
