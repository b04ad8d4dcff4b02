/*
 * Fills a SimpleToolbarContainerActivity with two answers: the toolbar title, read from the
 * coceral_list string, and the screen's content, a new CommerceDirectoryFragment instance made on
 * each createContentFragment call.
 */
package com.dorrivel.iacu.ui.activity.commerce;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.iacu.ui.fragment.commerce.CommerceDirectoryFragment;

public class CommerceDirectoryActivity extends SimpleToolbarContainerActivity {
    @NonNull
    @Override
    protected String getTitleText() {
        return getString(R.string.coceral_list);
    }

    @NonNull
    @Override
    public Fragment createContentFragment() {
        return CommerceDirectoryFragment.newInstance();
    }
}
