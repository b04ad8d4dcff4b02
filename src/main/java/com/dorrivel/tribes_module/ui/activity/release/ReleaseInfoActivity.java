/*
 * Shows a ReleaseInfoFragment under a toolbar whose title is the string resource id passed in the
 * "type" extra. The fragment can consume both the hardware back key and the toolbar up arrow.
 * getToolbarTitle reads type and getContentFragment passes it on, so the title call must come
 * first; otherwise the fragment gets 0.
 */
package com.dorrivel.tribes_module.ui.activity.release;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.tribes_module.ui.fragment.release.ReleaseInfoFragment;

public class ReleaseInfoActivity extends ToolbarContainerActivity {

    private int type;
    private ReleaseInfoFragment infoFragment;

    /**
     * 物理返回键
     */
    @Override
    public void onBackPressed() {
        if (!infoFragment.interceptBack()) {
            //如果 ReleaseInfoFragment 拦截了实体返回键的点击事件, 在这里就就不会再执行 super.onBackPressed()
            super.onBackPressed();
        }
    }

    /**
     * toolbar 返回键
     */
    @Override
    public boolean onSupportNavigateUp() {
        // Returning true reports the up navigation as handled, and the screen stays open.
        if (infoFragment.interceptBack()) {
            return true;
        }
        return super.onSupportNavigateUp();
    }

    @NonNull
    @Override
    protected String getToolbarTitle() {
        type = getIntent().getIntExtra("type", 0);
        return getString(type);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        infoFragment = ReleaseInfoFragment.newInstance(type);
        return infoFragment;
    }
}
