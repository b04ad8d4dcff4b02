/*
 * Hosts the discounts screen. Each init puts a new DiscountsFragment into the layout's container
 * view through FragmentUtils.replace. initEvent registers no events of its own.
 */
package com.dorrivel.iacu.ui.activity.discounts;

import android.os.Bundle;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.fragment.discounts.DiscountsFragment;
import com.dorrivel.lib.util.FragmentUtils;

public class DiscountsActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        FragmentUtils.replace(R.id.container, getSupportFragmentManager(), DiscountsFragment.newInstance());
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_discounts;
    }
}
