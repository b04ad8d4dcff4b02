/*
 * Hosts ShopReleaseProductFragment and chooses the toolbar title from the easy_shop_product_type
 * extra. When the extra equals the easy_shop_re_edit string resource id, the first title is shown;
 * any other value, including the default 0 when the extra is absent, gives the second.
 */
package com.dorrivel.shop_module.ui.activity.management;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.shop_module.R;
import com.dorrivel.shop_module.ui.fragment.management.ShopReleaseProductFragment;

public class ShopReleaseProductActivity extends ToolbarContainerActivity {

    @NonNull
    @Override
    protected String getToolbarTitle() {
        int type = getIntent().getIntExtra("easy_shop_product_type", 0);
        return type == R.string.easy_shop_re_edit ? "修改商品" : "发布商品";
    }

    @NonNull
    @Override
    public Fragment getContentFragment() {
        return ShopReleaseProductFragment.newInstance();
    }
}
