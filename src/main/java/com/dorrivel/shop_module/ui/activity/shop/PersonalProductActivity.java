/*
 * Hosts a tribe list and, on demand, a product list in the same container, and toggles between
 * them with switchFragment. getContentFragment supplies the tribe fragment as the first content.
 * switchFragment(true) builds a new product fragment and shows it over the hidden tribe list, and
 * switchFragment(false) reverses that and removes the product fragment. Back and toolbar-up both
 * check whether the tribe list is hidden, and if so they return to it instead of leaving.
 */
package com.dorrivel.shop_module.ui.activity.shop;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.lib.R;
import com.dorrivel.lib.ui.activity.ToolbarContainerActivity;
import com.dorrivel.lib.util.FragmentUtils;
import com.dorrivel.shop_module.ui.fragment.shop.PersonalProductFragment;
import com.dorrivel.shop_module.ui.fragment.shop.PersonalProductTribeFragment;

@Route(path = "/shop_module/PersonalProductActivity")
public class PersonalProductActivity extends ToolbarContainerActivity {
    private PersonalProductFragment productFragment;
    private PersonalProductTribeFragment tribeFragment;

    @Override
    public void onBackPressed() {
        // tribeFragment is only assigned in getContentFragment, so this check relies on that
        // having run first.
        if (tribeFragment.isHidden()) {
            switchFragment(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        if (tribeFragment.isHidden()) {
            switchFragment(false);
            return true;
        }
        return super.onSupportNavigateUp();
    }

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return "商品列表";
    }
    @NonNull
    @Override
    public Fragment getContentFragment() {
        tribeFragment = PersonalProductTribeFragment.newInstance();
        return tribeFragment;
    }
    public void switchFragment(boolean isShowProduct) {
        if (isShowProduct) {
            productFragment = PersonalProductFragment.newInstance();
        }
        FragmentUtils.addAndHide(R.id.container, getSupportFragmentManager(), isShowProduct ? tribeFragment : productFragment);
        FragmentUtils.addAndShow(R.id.container, getSupportFragmentManager(), isShowProduct ? productFragment : tribeFragment);
        if (!isShowProduct) {
            // Because the product fragment is removed after being hidden, the next
            // switchFragment(true) starts from a new product fragment rather than reusing an old
            // one.
            getSupportFragmentManager().beginTransaction().remove(productFragment).commit();
        }
    }
}
