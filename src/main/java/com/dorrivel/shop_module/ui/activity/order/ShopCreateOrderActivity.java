/*
 * Hosts ShopCreateOrderFragment and can push an address selection fragment on top of it. That
 * fragment is obtained through ARouter by path.
 */
package com.dorrivel.shop_module.ui.activity.order;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.lib.util.FragmentUtils;
import com.dorrivel.shop_module.R;
import com.dorrivel.shop_module.ui.fragment.order.ShopCreateOrderFragment;

public class ShopCreateOrderActivity extends ToolbarContainerActivity {

    private Fragment addressFragment;

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return ShopCreateOrderFragment.newInstance();
    }

    public void showAddressManager() {

        // The address fragment is created once and then reused. Each call adds it to the back
        // stack under the same name as the new toolbar text, so popping the back stack returns to
        // the order fragment.
        if ( addressFragment == null ) {
            addressFragment = (Fragment) ARouter.getInstance().build("/iacu/OrderAddressSelectFragment").navigation();
        }

        FragmentUtils.addWithBackStack(R.id.container,getSupportFragmentManager(),addressFragment,"地址管理");
        super.titleView.setText("地址管理");
    }

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return "提交订单";
    }
}
