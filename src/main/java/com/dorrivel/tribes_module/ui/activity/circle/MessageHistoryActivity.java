/*
 * Hosts a MessageHistoryFragment and picks both its title and its content from the integer "type"
 * intent extra.
 */
package com.dorrivel.tribes_module.ui.activity.circle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.ui.fragment.circle.MessageHistoryFragment;

/**
 * 消息历史
 */
public class MessageHistoryActivity extends ToolbarContainerActivity {

    private int type;

    @NonNull
    @Override
    protected String getToolbarTitle() {
        // The extra is used as a string resource id for the title and is kept in the field for
        // getContentFragment, which must run after this method or it passes the default 0.
        type = getIntent().getIntExtra("type", 0);
        return getString(type);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return MessageHistoryFragment.newInstance(type);
    }
}
