/*
 * Fragment that only shows the fragment_simple_loading layout; its init, initData and initEvent
 * hooks from BaseFragment do nothing.
 */
package com.dorrivel.lib.ui.fragment;

import android.os.Bundle;

import com.dorrivel.lib.R;
import com.dorrivel.lib.base.BaseFragment;

public class LoadingFragment extends BaseFragment {

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_simple_loading;
    }

    @Override
    public void init(Bundle bundle) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }
}
