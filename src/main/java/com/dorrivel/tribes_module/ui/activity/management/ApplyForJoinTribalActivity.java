/*
 * Shows an ApplyForJoinTribalFragment in the toolbar container, titled from the
 * apply_for_join_tribal string resource.
 */
package com.dorrivel.tribes_module.ui.activity.management;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.mangement.ApplyForJoinTribalFragment;

public class ApplyForJoinTribalActivity extends ToolbarContainerActivity {
    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.apply_for_join_tribal);
    }
    @NonNull
    @Override
    public Fragment getContentFragment() {
        // A new instance is returned each call, and this class keeps no reference to it.
        return ApplyForJoinTribalFragment.newInstance();
    }
}
