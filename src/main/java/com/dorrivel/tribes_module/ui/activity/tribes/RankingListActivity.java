/*
 * Shows the ranking list as a plain toolbar screen: the base class gets the ranking_list title and
 * a new RankingListFragment for its content area.
 */
package com.dorrivel.tribes_module.ui.activity.tribes;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.tribes.RankingListFragment;

public class RankingListActivity extends ToolbarContainerActivity {
    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.ranking_list);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        // Each call gives a fresh fragment, and no arguments are passed to it.
        return RankingListFragment.newInstance();
    }
}
