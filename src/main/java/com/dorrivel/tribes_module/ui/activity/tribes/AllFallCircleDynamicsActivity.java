/*
 * Shows the full tribe circle feed. init places an AllFallCircleDynamicsFragment in the library
 * container. The toolbar_release button routes to the release dynamics screen with the image and
 * text type and the draft flag set. applySkin is empty, so skin changes need no work here.
 */
package com.dorrivel.tribes_module.ui.activity.tribes;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.util.FragmentUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.tribes.AllFallCircleDynamicsFragment;

import skin.support.widget.SkinCompatSupportable;

/**
 * 功能描述：全部部落圈子动态
 */
public class AllFallCircleDynamicsActivity extends BaseActivity implements SkinCompatSupportable {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_all_fall_circle_dynamics;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        FragmentUtils.replace(com.dorrivel.lib.R.id.container, getSupportFragmentManager(), createFragment());
    }

    @OnClick(R.id.toolbar_release)
    public void onViewClicked() {
        // ARouter resolves the path string. type carries the string resource id
        // dynamics_image_text, EXTRA_COME_FROM names this class as the caller, and
        // EXTRA_OPEN_DRAFT is sent as true.
        ARouter.getInstance().build("/tribes_module/ReleaseDynamicsActivity")
                .withInt("type", R.string.dynamics_image_text)
                .withString("EXTRA_COME_FROM", AllFallCircleDynamicsActivity.class.getSimpleName())
                .withBoolean("EXTRA_OPEN_DRAFT", true)
                .navigation();
    }

    /**
     * Returns a new fragment on each call; init calls it once per init.
     */
    public Fragment createFragment() {
        return AllFallCircleDynamicsFragment.newInstance();
    }

    @Override
    public void applySkin() {

    }
}
