/*
 * Shows a CircleManagementFragment in the toolbar container under the circle_management title.
 */
package com.dorrivel.tribes_module.ui.activity.management;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.mangement.CircleManagementFragment;

public class CircleManagementActivity extends ToolbarContainerActivity {
    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.circle_management);
    }
    @NonNull
    @Override
    public Fragment getContentFragment() {
        // The fragment is built fresh on every call, with no argument passed in.
        return CircleManagementFragment.newInstance();
    }
}
