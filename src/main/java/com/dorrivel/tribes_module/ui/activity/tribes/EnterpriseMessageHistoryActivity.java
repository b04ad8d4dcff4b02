/*
 * Screen listing enterprise message history. It gives the ToolbarContainerActivity base the
 * spot_news title and a new EnterpriseMessageHistoryFragment, and adds no other behaviour.
 */
package com.dorrivel.tribes_module.ui.activity.tribes;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.tribes.EnterpriseMessageHistoryFragment;

public class EnterpriseMessageHistoryActivity extends ToolbarContainerActivity {

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.spot_news);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return EnterpriseMessageHistoryFragment.newInstance();
    }
}
