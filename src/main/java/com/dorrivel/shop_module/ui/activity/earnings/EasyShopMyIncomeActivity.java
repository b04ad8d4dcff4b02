/*
 * Supplies the two overrides ToolbarContainerActivity asks for: a new EasyShopMyIncomeFragment as
 * the content, and a fixed toolbar title string.
 */
package com.dorrivel.shop_module.ui.activity.earnings;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.shop_module.ui.fragment.earnings.EasyShopMyIncomeFragment;

public class EasyShopMyIncomeActivity extends ToolbarContainerActivity {

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return EasyShopMyIncomeFragment.newInstance();
    }

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return "我的货款";
    }

}
