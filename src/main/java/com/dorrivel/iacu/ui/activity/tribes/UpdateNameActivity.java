/*
 * Screen that fills the toolbar container base with a new UpdateNameFragment and titles it with
 * the modify_name string resource.
 */
package com.dorrivel.iacu.ui.activity.tribes;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.iacu.ui.fragment.tribal.UpdateNameFragment;

public class UpdateNameActivity extends SimpleToolbarContainerActivity {
    @NonNull
    @Override
    protected String getTitleText() {
        return getString(R.string.modify_name);
    }

    @NonNull
    @Override
    public Fragment createContentFragment() {
        return UpdateNameFragment.newInstance();
    }
}
