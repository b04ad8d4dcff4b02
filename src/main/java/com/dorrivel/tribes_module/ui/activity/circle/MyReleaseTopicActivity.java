/*
 * Shows a MyReleaseTopicFragment in the toolbar container, titled from the my_release_topic string
 * resource.
 */
package com.dorrivel.tribes_module.ui.activity.circle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.circle.MyReleaseTopicFragment;

public class MyReleaseTopicActivity extends ToolbarContainerActivity {
    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.my_release_topic);
    }
    @NonNull
    @Override
    public Fragment getContentFragment() {
        // A new instance is returned on each call, with no argument taken from this activity.
        return MyReleaseTopicFragment.newInstance();
    }
}
