/*
 * Hosts the recipient selection screen by handing the ToolbarContainerActivity base two things:
 * the receive_announcement_select_list string as the toolbar title and a
 * ReceiveAnnouncementSelectListFragment as the body.
 */
package com.dorrivel.tribes_module.ui.activity.release;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.release.ReceiveAnnouncementSelectListFragment;

/**
 * 功能描述：收件人选择
 */
public class ReceiveAnnouncementSelectListActivity extends ToolbarContainerActivity {

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.receive_announcement_select_list);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        // A new fragment instance is built on each call, with no arguments.
        return ReceiveAnnouncementSelectListFragment.newInstance();
    }
}
