/*
 * Shows a TribalManagementFragment in the toolbar container under the tribal_management title.
 */
package com.dorrivel.tribes_module.ui.activity.management;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.mangement.TribalManagementFragment;

public class TribalManagementActivity extends ToolbarContainerActivity {
    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.tribal_management);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        // The fragment is built fresh on every call, and no argument is passed to it.
        return TribalManagementFragment.newInstance();
    }
}
