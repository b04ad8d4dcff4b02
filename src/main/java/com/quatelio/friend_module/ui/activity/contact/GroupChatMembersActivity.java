/*
 * Toolbar container screen registered with ARouter at /friend/GroupChatMembersActivity, showing a
 * GroupChatMembersFragment under the title 成员信息 (member info).
 */
package com.quatelio.friend_module.ui.activity.contact;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.quatelio.friend_module.ui.fragment.contact.GroupChatMembersFragment;

@Route(path = "/friend/GroupChatMembersActivity")
public class GroupChatMembersActivity extends ToolbarContainerActivity {

    @Override
    @NonNull
    public Fragment getContentFragment() {
        // The fragment is built without passing on any arguments from this activity's intent.
        return GroupChatMembersFragment.newInstance();
    }

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return "成员信息";
    }

}
