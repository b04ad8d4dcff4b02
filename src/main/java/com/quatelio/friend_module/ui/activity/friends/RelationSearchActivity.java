/*
 * Hosts a new RelationSearchFragment in the toolbar container with the container's toolbar hidden,
 * so the fragment shows without a title bar.
 */
package com.quatelio.friend_module.ui.activity.friends;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.ui.fragment.friends.RelationSearchFragment;

/**
 * <p>
 * 共同交际关系 查询
 */
public class RelationSearchActivity extends ToolbarContainerActivity  {
    @NonNull
    @Override
    protected String getToolbarTitle() {
        // The toolbar is hidden as a side effect of supplying the title, so the toolbar view must
        // already exist when the title is requested.
        findViewById(R.id.toolbar).setVisibility(View.GONE);
        return "";

    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return RelationSearchFragment.newInstance();
    }
}
