/*
 * Puts a new UpdateIdentityFragment into the toolbar container base but hides the base's toolbar.
 * The hiding is a side effect of getTitleText, so it takes effect whenever the base asks for the
 * title, which is then never seen.
 */
package com.dorrivel.iacu.ui.activity.tribes;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.iacu.ui.fragment.tribal.UpdateIdentityFragment;

public class UpdateIdentityActivity extends SimpleToolbarContainerActivity {
    @NonNull
    @Override
    protected String getTitleText() {
        toolbar.setVisibility(View.GONE);
        return getString(R.string.update_identity);
    }

    @NonNull
    @Override
    public Fragment createContentFragment() {
        return UpdateIdentityFragment.newInstance();
    }
}
