/*
 * Shows a CircleTopicDetailsFragment in the toolbar container, titled from the
 * circle_topic_details string resource.
 */
package com.dorrivel.tribes_module.ui.activity.circle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.circle.CircleTopicDetailsFragment;

public class CircleTopicDetailsActivity extends ToolbarContainerActivity {
    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.circle_topic_details);
    }
    @NonNull
    @Override
    public Fragment getContentFragment() {
        // No argument is passed here, and this class keeps no reference to the instance it
        // returns.
        return CircleTopicDetailsFragment.newInstance();
    }
}
