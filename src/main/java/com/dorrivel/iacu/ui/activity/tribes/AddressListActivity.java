/*
 * Toolbar container screen whose title is the inviting_friends string resource and whose content
 * is a new AddressListFragment, so this class only supplies those two pieces.
 */
package com.dorrivel.iacu.ui.activity.tribes;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.iacu.ui.fragment.tribal.AddressListFragment;

public class AddressListActivity extends SimpleToolbarContainerActivity {
    @NonNull
    @Override
    protected String getTitleText() {
        return getString(R.string.inviting_friends);
    }

    @NonNull
    @Override
    public Fragment createContentFragment() {
        return AddressListFragment.newInstance();
    }
}
