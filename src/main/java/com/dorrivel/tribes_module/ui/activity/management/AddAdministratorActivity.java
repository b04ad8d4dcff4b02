/*
 * Shows an AddAdministratorFragment in the toolbar container, titled from the
 * add_administrator_list string resource.
 */
package com.dorrivel.tribes_module.ui.activity.management;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.mangement.AddAdministratorFragment;

public class AddAdministratorActivity extends ToolbarContainerActivity {
    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.add_administrator_list);
    }
    @NonNull
    @Override
    public Fragment getContentFragment() {
        // A new instance is returned on each call, and this class keeps no reference to it.
        return AddAdministratorFragment.newInstance();
    }
}
