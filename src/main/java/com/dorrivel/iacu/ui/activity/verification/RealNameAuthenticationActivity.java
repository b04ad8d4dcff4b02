/*
 * Shows the real-name authentication fragment inside the shared toolbar container screen while
 * keeping that toolbar hidden.
 */
package com.dorrivel.iacu.ui.activity.verification;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.iacu.ui.fragment.verification.RealNameAuthenticationFragment;

public class RealNameAuthenticationActivity extends SimpleToolbarContainerActivity {
    @Override
    @NonNull
    protected String getTitleText() {
        // The toolbar is hidden as a side effect of the title lookup, so the empty title returned
        // below is never seen; R.id.toolbar must already be in the layout when this runs, or
        // findViewById yields null.
        findViewById(R.id.toolbar).setVisibility(View.GONE);
        return "";
    }

    @NonNull
    @Override
    public Fragment createContentFragment() {
        return RealNameAuthenticationFragment.newInstance();
    }
}
