/*
 * Hosts TribalInvitationApplicationFragment in the shared toolbar container screen with an empty
 * title.
 */
package com.dorrivel.iacu.ui.activity.invite;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.iacu.ui.fragment.invite.TribalInvitationApplicationFragment;

/**
 * 部落邀请申请页面
 */
public class TribalInvitationApplicationActivity extends SimpleToolbarContainerActivity {

    @NonNull
    @Override
    public Fragment createContentFragment() {
        return TribalInvitationApplicationFragment.newInstance();
    }

    @NonNull
    @Override
    protected String getTitleText() {
        // An empty string, not null, because the method is declared @NonNull.
        return "";
    }
}
