/*
 * Hosts the add-identity screen: the toolbar container base shows the title from the add_identity
 * string resource, and the content comes from AddIdentityFragment.newInstance().
 */
package com.dorrivel.iacu.ui.activity.tribes;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.iacu.ui.fragment.tribal.AddIdentityFragment;

public class AddIdentityActivity extends SimpleToolbarContainerActivity {

    @NonNull
    @Override
    protected String getTitleText() {
        return getString(R.string.add_identity);
    }

    @NonNull
    @Override
    public Fragment createContentFragment() {
        return AddIdentityFragment.newInstance();
    }
}
