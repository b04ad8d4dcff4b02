/*
 * Hosts RequirementManagFragment in the container view and shows the layout's toolbar; it has no
 * events of its own.
 */
package com.dorrivel.iacu.ui.activity.requirement;

import android.os.Bundle;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.fragment.requirement.RequirementManagFragment;
import com.dorrivel.lib.util.FragmentUtils;

/**
 * 需求管理界面
 * <p>
 * 作为容器加载 {@link RequirementManagFragment}。
 * </p>
 */
public class RequirementManagerActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {

        // A new fragment is created and swapped in on every init, with no check of
        // savedInstanceState.
        FragmentUtils.replace(R.id.container,

                getSupportFragmentManager(), RequirementManagFragment.newInstance());
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_requirement_manager;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }
}
