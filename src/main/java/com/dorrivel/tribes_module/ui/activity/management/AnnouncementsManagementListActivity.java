/*
 * Shows AnnouncementManagementListFragment and keeps a reference to it, so that the list's
 * initData runs again whenever the activity restarts after being stopped.
 */
package com.dorrivel.tribes_module.ui.activity.management;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.mangement.AnnouncementManagementListFragment;

public class AnnouncementsManagementListActivity extends ToolbarContainerActivity {
    private AnnouncementManagementListFragment announcementsListFragment;

    @Override
    protected void onRestart() {
        super.onRestart();
        // The field is set only in getContentFragment, so this depends on that hook having run
        // before the activity was stopped.
        announcementsListFragment.initData();
    }

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.announcements_management);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        // The assignment stores the instance for onRestart while also returning it.
        return announcementsListFragment = AnnouncementManagementListFragment.newInstance();
    }
}
