/*
 * Routed container with its toolbar hidden that shows PersonalHomepageFragment and passes activity
 * results on to it.
 */
package com.dorrivel.iacu.ui.activity.tribes;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.iacu.ui.fragment.tribal.PersonalHomepageFragment;

@Route(path = "/iacu/PersonalHomepageActivity")
public class PersonalHomepageActivity extends SimpleToolbarContainerActivity{

    /**
     * Set in createContentFragment and read in onActivityResult.
     */
    private PersonalHomepageFragment fragment;

    @NonNull
    @Override
    protected String getTitleText() {
        // The toolbar is hidden as a side effect, so the self_introduction title is not shown.
        findViewById(R.id.toolbar).setVisibility(View.GONE);
        return getString(R.string.self_introduction);
    }

    @NonNull
    @Override
    public Fragment createContentFragment() {
        fragment = PersonalHomepageFragment.newInstance();
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded without a null check, so createContentFragment must have run
        // first.
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
