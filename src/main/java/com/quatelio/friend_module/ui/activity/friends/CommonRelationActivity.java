/*
 * Toolbar screen whose title comes from the "page_tag" extra and whose content is a
 * CommonRelationFragment built from the "type" extra.
 */
package com.quatelio.friend_module.ui.activity.friends;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.quatelio.friend_module.ui.fragment.friends.CommonRelationFragment;

public class CommonRelationActivity extends ToolbarContainerActivity {
    @Override
    protected @NonNull
    String getToolbarTitle() {
        return getIntent().getStringExtra("page_tag");
    }

    @Override
    public @NonNull
    Fragment getContentFragment() {
        // Without a "type" extra the fragment gets type 1.
        return CommonRelationFragment.newInstance(getIntent().getIntExtra("type",1));
    }
}
