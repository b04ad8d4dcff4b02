/*
 * Toolbar container screen whose only content is a GroupChatListFragment obtained from
 * newInstance, shown under the fixed title 群聊 (group chats).
 */
package com.quatelio.friend_module.ui.activity.contact;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.quatelio.friend_module.ui.fragment.contact.GroupChatListFragment;

public class GroupChatListActivity extends ToolbarContainerActivity {

    @Override
    @NonNull
    public Fragment getContentFragment() {
        return GroupChatListFragment.newInstance();
    }

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return "群聊";
    }


}
