/*
 * Routed container that shows EnterpriseManageFragment with the container toolbar hidden.
 */
package com.dorrivel.iacu.ui.activity.tribes;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.fragment.tribal.EnterpriseManageFragment;
import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;

@Route(path = "/iacu/EnterpriseManageActivity")
public class EnterpriseManageActivity extends ToolbarContainerActivity {

    @NonNull
    @Override
    protected String getToolbarTitle() {
        // Hiding is a side effect of the title lookup and needs the toolbar view to exist when it
        // is called; the returned title is never visible.
        findViewById(R.id.toolbar).setVisibility(View.GONE);
        return "企业大事记";
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return EnterpriseManageFragment.newInstance();
    }
}
