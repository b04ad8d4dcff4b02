/*
 * Toolbar container screen for the phone-number invitation, titled from the
 * cell_phone_number_invitation string and showing a new CellPhoneNumberFragment as its content.
 */
package com.dorrivel.iacu.ui.activity.tribes;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.iacu.ui.fragment.tribal.CellPhoneNumberFragment;

public class CellPhoneNumberActivity extends SimpleToolbarContainerActivity {
    @NonNull
    @Override
    protected String getTitleText() {
        return getString(R.string.cell_phone_number_invitation);
    }

    @NonNull
    @Override
    public Fragment createContentFragment() {
        return CellPhoneNumberFragment.newInstance();
    }
}
