/*
 * Shows ActivitiesManagementListFragment and keeps a reference to it, so that the list's initData
 * runs again each time the activity restarts after being stopped.
 */
package com.dorrivel.tribes_module.ui.activity.management;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.mangement.ActivitiesManagementListFragment;

public class ActivitiesManagementListActivity extends ToolbarContainerActivity {
    private ActivitiesManagementListFragment activitiesListFragment;

    @Override
    protected void onRestart() {
        super.onRestart();
        // The field is set only in getContentFragment, so this relies on that hook having run
        // before the activity was stopped.
        activitiesListFragment.initData();
    }

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.activities_management);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        // The assignment stores the instance for onRestart while also returning it.
        return activitiesListFragment = ActivitiesManagementListFragment.newInstance();
    }
}
