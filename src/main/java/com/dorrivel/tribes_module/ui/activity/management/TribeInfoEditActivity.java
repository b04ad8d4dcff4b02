/*
 * Uses its own layout instead of the toolbar container, and places a TribeInfoEditFragment into
 * the container view from the lib module during init.
 */
package com.dorrivel.tribes_module.ui.activity.management;

import android.os.Bundle;

import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.util.FragmentUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.ui.fragment.mangement.TribeInfoEditFragment;

/**
 * 编辑部落资料
 */

public class TribeInfoEditActivity extends BaseActivity {
    @Override
    public int getLayoutRes() {
        return R.layout.activity_tribe_info_edit;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // savedInstanceState is not checked, so each init call swaps in a fresh fragment, and the
        // layout must hold a view with this id.
        FragmentUtils.replace(com.dorrivel.lib.R.id.container, getSupportFragmentManager(), TribeInfoEditFragment.newInstance());
    }
}
