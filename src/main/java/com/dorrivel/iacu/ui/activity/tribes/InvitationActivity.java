/*
 * Container screen titled inviting_friends that holds InvitationFragment and passes activity
 * results on to it.
 */
package com.dorrivel.iacu.ui.activity.tribes;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.iacu.ui.fragment.tribal.InvitationFragment;

public class InvitationActivity extends SimpleToolbarContainerActivity{
    private InvitationFragment invitationFragment;

    @NonNull
    @Override
    protected String getTitleText() {
        return getString(R.string.inviting_friends);
    }

    @NonNull
    @Override
    public Fragment createContentFragment() {
        // The reference is kept so onActivityResult can forward results to this instance.
        invitationFragment = InvitationFragment.newInstance();
        return invitationFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only once createContentFragment has created the fragment.
        if (invitationFragment != null){
            invitationFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
