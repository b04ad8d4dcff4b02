/*
 * Hosts MyTribeFragment as the content of a toolbar container screen, with the container's toolbar
 * hidden.
 */
package com.dorrivel.iacu.ui.activity.mine;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.iacu.ui.fragment.commerce.MyTribeFragment;
import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;

/**
 * 我的社团
 */
@Route(path = "/iacu/MyTribeActivity")
public class MyTribeActivity extends ToolbarContainerActivity {
    @NonNull
    @Override
    protected String getToolbarTitle() {
        // The toolbar is hidden as a side effect of the title lookup, so that view must already
        // exist here; the empty title is never shown.
        findViewById(com.dorrivel.iacu.R.id.toolbar).setVisibility(View.GONE);
        return "";
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return MyTribeFragment.newInstance();
    }
}
