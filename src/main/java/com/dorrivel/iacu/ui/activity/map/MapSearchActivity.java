/*
 * Full-screen container that hosts a new MapSearchFragment, hiding the toolbar and returning an
 * empty title.
 */
package com.dorrivel.iacu.ui.activity.map;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.iacu.ui.fragment.map.MapSearchFragment;

public class MapSearchActivity extends SimpleToolbarContainerActivity {
    @NonNull
    @Override
    protected String getTitleText() {
        toolbar.setVisibility(View.GONE);
        return "";
    }

    @NonNull
    @Override
    public Fragment createContentFragment() {
        return MapSearchFragment.newInstance();
    }
}
