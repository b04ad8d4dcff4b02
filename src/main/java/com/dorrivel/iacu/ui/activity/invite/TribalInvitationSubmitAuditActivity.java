/*
 * Hosts TribalInvitationSubmitAuditFragment in the toolbar container screen with an empty title,
 * and is reachable through its ARouter path.
 */
package com.dorrivel.iacu.ui.activity.invite;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.iacu.ui.fragment.invite.TribalInvitationSubmitAuditFragment;

/**
 * 部落邀请提交审核页面
 */
@Route(path = "/iacu/TribalInvitationSubmitAuditFragment")
public class TribalInvitationSubmitAuditActivity extends SimpleToolbarContainerActivity {

    @NonNull
    @Override
    public Fragment createContentFragment() {
        return TribalInvitationSubmitAuditFragment.newInstance();
    }

    @NonNull
    @Override
    protected String getTitleText() {
        return "";
    }

}
