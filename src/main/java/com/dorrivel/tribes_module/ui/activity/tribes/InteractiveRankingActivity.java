/*
 * Shows an InteractiveRankingFragment under a toolbar titled by the string resource id in the
 * "ranking_type" extra, or by mutual_funds_list when that extra is absent.
 */
package com.dorrivel.tribes_module.ui.activity.tribes;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.tribes.InteractiveRankingFragment;

public class InteractiveRankingActivity extends ToolbarContainerActivity {

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(getIntent().getIntExtra("ranking_type", R.string.mutual_funds_list));
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        // The fragment gets no arguments, so here the ranking type affects only the title.
        return InteractiveRankingFragment.newInstance();
    }
}
