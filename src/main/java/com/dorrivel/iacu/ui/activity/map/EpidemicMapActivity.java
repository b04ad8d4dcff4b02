/*
 * Full-screen container that hosts TribeMapFragment with the toolbar hidden, and passes activity
 * results on to that fragment so the fragment can handle results from screens started through the
 * activity.
 */
package com.dorrivel.iacu.ui.activity.map;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.iacu.ui.fragment.map.TribeMapFragment;

/**
 * <pre>
 *     desc   : 疫情地图
 * </pre>
 */
@Route(path = "/iacu/EpidemicMapActivity")
public class EpidemicMapActivity extends SimpleToolbarContainerActivity {

    private TribeMapFragment tribeMapFragment;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relies on createContentFragment having run, because tribeMapFragment is only assigned
        // there.
        tribeMapFragment.onActivityResult(requestCode, resultCode, data);
    }

    @NonNull
    @Override
    protected String getTitleText() {
        // The title hook is also where the toolbar gets hidden; the empty title is never shown.
        toolbar.setVisibility(View.GONE);
        return "";
    }

    @NonNull
    @Override
    public Fragment createContentFragment() {
        tribeMapFragment = TribeMapFragment.newInstance();

        return tribeMapFragment;
    }
}
