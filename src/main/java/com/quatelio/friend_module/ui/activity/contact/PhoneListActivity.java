/*
 * Toolbar container screen registered with ARouter at /friend/PhoneListActivity, showing a
 * PhoneListFragment from newInstance under the title 手机联系人 (phone contacts).
 */
package com.quatelio.friend_module.ui.activity.contact;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.quatelio.friend_module.ui.fragment.contact.PhoneListFragment;

@Route(path = "/friend/PhoneListActivity")
public class PhoneListActivity extends ToolbarContainerActivity {

    @Override
    @NonNull
    public Fragment getContentFragment() {
        return PhoneListFragment.newInstance();
    }

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return "手机联系人";
    }


}
