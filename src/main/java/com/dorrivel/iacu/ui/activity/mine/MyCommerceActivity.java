/*
 * Routed screen /iacu/MyCommerceActivity that shows MyCommerceFragment; the int "type" extra only
 * decides the title.
 */
package com.dorrivel.iacu.ui.activity.mine;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.fragment.commerce.MyCommerceFragment;
import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;

@Route(path = "/iacu/MyCommerceActivity")
public class MyCommerceActivity extends ToolbarContainerActivity {

    @NonNull
    @Override
    protected String getToolbarTitle() {
        // A type of 0, which is also the value when the extra is missing, gives the my-commerce
        // title; any other value gives the select-tribe title.
        return getIntent().getIntExtra("type", 0) == 0 ? getString(R.string.discover_my_commerce):getString(R.string.select_tribe);
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return MyCommerceFragment.newInstance();
    }
}
