/*
 * Hosts a CouponsDetailsFragment in the container view of a translucent window with its own
 * toolbar. init does all of the setup, and initEvent adds no listeners.
 */
package com.dorrivel.iacu.ui.activity.coupons;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.fragment.coupons.CouponsDetailsFragment;
import com.dorrivel.lib.util.FragmentUtils;

public class CouponsDetailsActivity extends BaseActivity{

    @BindView(R.id.container)
    FrameLayout couponsDetailsContainer;

    @Override
    public void init(Bundle savedInstanceState) {
        // Gives the window surface an alpha channel, so see-through parts of the layout can show
        // what lies underneath.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        FragmentUtils.replace(
                R.id.container,
                getSupportFragmentManager(),
                CouponsDetailsFragment.newInstance()
        );
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_coupons_details;
    }

    @Override
    protected int getToolbarId() {
        return R.id.coupons_details_toolbar;
    }
}
