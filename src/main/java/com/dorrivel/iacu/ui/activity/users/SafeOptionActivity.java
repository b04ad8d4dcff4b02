/*
 * Hosts the safe-option screen: init swaps a new SafeOptionFragment into the layout's container,
 * and no extra events are set up.
 */
package com.dorrivel.iacu.ui.activity.users;

import android.os.Bundle;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.fragment.safe.SafeOptionFragment;
import com.dorrivel.lib.util.FragmentUtils;

public class SafeOptionActivity extends BaseActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_safe_option;
    }



    @Override
    public void initEvent() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        FragmentUtils.replace(R.id.container, getSupportFragmentManager(), SafeOptionFragment.newInstance());
    }
}
