/*
 * Screen that fills the toolbar container base with a new TribesInviteCodeFragment and titles it
 * with the two_dimension_code string resource; all layout and fragment handling stays in the base
 * class.
 */
package com.dorrivel.iacu.ui.activity.tribes;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.iacu.ui.fragment.tribal.TribesInviteCodeFragment;

/**
 * 二维码页面
 */
public class TribesInviteCodeActivity extends SimpleToolbarContainerActivity {
    @NonNull
    @Override
    protected String getTitleText() {
        return getString(R.string.two_dimension_code);
    }

    @NonNull
    @Override
    public Fragment createContentFragment() {
        return TribesInviteCodeFragment.newInstance();
    }
}
