package com.dorrivel.iacu.ui.activity.users;

import android.os.Bundle;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.fragment.bind.CheckBindFragment;
import com.dorrivel.lib.util.FragmentUtils;

/**
 * Hosts CheckBindFragment in the layout's container.
 */
public class CheckBindActivity extends BaseActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_check_bind_n;
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A new fragment replaces the container contents on first creation; a restored fragment is
        // kept when savedInstanceState is present.
        if (savedInstanceState == null) {
            FragmentUtils.replace(R.id.container, getSupportFragmentManager(), CheckBindFragment.newInstance());
        }
    }
}
