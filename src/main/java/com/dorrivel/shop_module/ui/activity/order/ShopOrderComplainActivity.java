/*
 * Supplies the two overrides ToolbarContainerActivity asks for: a new ShopOrderComplainFragment as
 * the content, and a fixed toolbar title string.
 */
package com.dorrivel.shop_module.ui.activity.order;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.shop_module.ui.fragment.order.ShopOrderComplainFragment;

public class ShopOrderComplainActivity extends ToolbarContainerActivity {

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return ShopOrderComplainFragment.newInstance();
    }

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return "投诉";
    }
}
