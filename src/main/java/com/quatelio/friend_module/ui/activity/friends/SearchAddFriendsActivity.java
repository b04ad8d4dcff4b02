/*
 * Registered with the router under "/friend/SearchAddFriendsActivity", so other modules can open
 * it by that path. It shows the add-friend search fragment under a toolbar titled "添加朋友".
 */
package com.quatelio.friend_module.ui.activity.friends;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.quatelio.friend_module.ui.fragment.friends.SearchAddFriendsFragment;

/**
 * <p>
 * 添加朋友-搜索
 */
@Route(path = "/friend/SearchAddFriendsActivity")
public class SearchAddFriendsActivity extends ToolbarContainerActivity {
    @NonNull
    @Override
    protected String getToolbarTitle() {
        return "添加朋友";

    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        // Each call creates a new fragment instance.
        return SearchAddFriendsFragment.newInstance();
    }
}
