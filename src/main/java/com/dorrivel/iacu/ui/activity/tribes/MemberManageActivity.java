/*
 * Routed container that hides its toolbar and shows TribalClanFragment created with the
 * chamber_commerce_members string id.
 */
package com.dorrivel.iacu.ui.activity.tribes;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.fragment.tribal.TribalClanFragment;
import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;

@Route(path = "/iacu/MemberManageActivity")
public class MemberManageActivity extends ToolbarContainerActivity {

    @NonNull
    @Override
    protected String getToolbarTitle() {
        // The empty title is never shown because the toolbar is hidden here.
        findViewById(R.id.toolbar).setVisibility(View.GONE);
        return "";
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        // Passes a string resource id, not text.
        return TribalClanFragment.newInstance(R.string.chamber_commerce_members);
    }
}
