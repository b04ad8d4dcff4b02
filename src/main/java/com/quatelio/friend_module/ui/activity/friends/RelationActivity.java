/*
 * Supplies the toolbar container base with the title "共同社交关系" and a new RelationFragment, which
 * fills the screen below the toolbar.
 */
package com.quatelio.friend_module.ui.activity.friends;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.quatelio.friend_module.ui.fragment.friends.RelationFragment;

/**
 * <p>
 * 共同交际关系
 */
public class RelationActivity extends ToolbarContainerActivity {
    @NonNull
    @Override
    protected String getToolbarTitle() {
        return "共同社交关系";

    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return RelationFragment.newInstance();
    }
}
