/*
 * Screen for publishing a topic: the shared toolbar container gets the release_enterprise_show
 * title and holds a new ReleaseEnterpriseTopicFragment as its content.
 */
package com.dorrivel.tribes_module.ui.activity.tribes;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.tribes.ReleaseEnterpriseTopicFragment;

/**
 * 发表话题
 */
public class ReleaseEnterpriseTopicActivity extends ToolbarContainerActivity {
    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.release_enterprise_show);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        // The fragment is built with no arguments, so this screen needs no intent extras.
        return ReleaseEnterpriseTopicFragment.newInstance();
    }
}
