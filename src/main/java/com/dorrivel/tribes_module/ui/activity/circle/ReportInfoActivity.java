/*
 * Shows a ReportInfoFragment in the toolbar container under the report title.
 */
package com.dorrivel.tribes_module.ui.activity.circle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.circle.ReportInfoFragment;

public class ReportInfoActivity extends ToolbarContainerActivity {

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.report);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        // The fragment gets no argument from this call, and this class keeps no reference to the
        // instance it returns.
        return ReportInfoFragment.newInstance();
    }
}
