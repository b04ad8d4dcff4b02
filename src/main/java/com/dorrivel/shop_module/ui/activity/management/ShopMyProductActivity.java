/*
 * Supplies the two overrides ToolbarContainerActivity asks for: a new ShopMyProductFragment as the
 * content, and a fixed toolbar title string.
 */
package com.dorrivel.shop_module.ui.activity.management;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.shop_module.ui.fragment.management.ShopMyProductFragment;

public class ShopMyProductActivity extends ToolbarContainerActivity {

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return ShopMyProductFragment.newInstance();
    }

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return "我发布的";
    }

}
