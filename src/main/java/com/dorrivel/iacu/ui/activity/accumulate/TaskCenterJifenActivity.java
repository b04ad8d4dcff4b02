/*
 * Hosts a task center fragment under a fixed toolbar title, keeping a reference to the fragment so
 * activity results can be passed on to it.
 */
package com.dorrivel.iacu.ui.activity.accumulate;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorrivel.iacu.base.SimpleToolbarContainerActivity;
import com.dorrivel.iacu.ui.fragment.accumulate.TaskCenterJifenFragment;

public class TaskCenterJifenActivity extends SimpleToolbarContainerActivity {
    private TaskCenterJifenFragment fragment;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reference is null until createContentFragment runs, so results that arrive earlier
        // are not forwarded.
        if (fragment!=null) fragment.onActivityResult(requestCode, resultCode, data);
    }

    @NonNull
    @Override
    public Fragment createContentFragment() {
        // Each call replaces the stored reference with a new fragment.
        fragment = TaskCenterJifenFragment.newInstance();
        return fragment;
    }

    @NonNull
    @Override
    protected String getTitleText() {
        return "任务中心";
    }
}
