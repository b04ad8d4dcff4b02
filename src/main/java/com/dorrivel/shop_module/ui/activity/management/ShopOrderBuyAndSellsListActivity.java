/*
 * Builds a tabbed order list. The business_type extra chooses the sells or the buy tab-label
 * array, and one ShopOrderBuyAndSellsListFragment is created per label. A ViewPager with a linked
 * TabLayout shows those fragments. The optional order_type extra, a string resource id, preselects
 * the tab whose label equals that string.
 */
package com.dorrivel.shop_module.ui.activity.management;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dorrivel.lib.adapter.CommonFragmentPagerAdapter;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.shop_module.R;
import com.dorrivel.shop_module.ui.fragment.management.ShopOrderBuyAndSellsListFragment;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderBuyAndSellsListActivity extends BaseActivity {

    /**
     * Both label arrays are filled from resources by the binding class. init points currentTabs at
     * one of them, and the pager adapter reads its page titles from currentTabs.
     */
    @BindArray(R.array.shop_order_sells_list_state)
    String[] sellsTabs;
    @BindArray(R.array.shop_order_buy_list_state)
    String[] buyTabs;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    String[] currentTabs = null;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_shop_order_buy_and_sells_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // business_type holds a string resource id (shop_my_order_sells or shop_my_order_buy)
        // rather than a small constant. order_type is also a resource id, with -1 meaning no tab
        // to preselect.
        int businessType = getIntent().getIntExtra("business_type", 0);
        int initialState = getIntent().getIntExtra("order_type", -1);

        List<Fragment> stateFragments = new ArrayList<>();
        if (businessType == R.string.shop_my_order_sells) {
            currentTabs = sellsTabs;
        } else if (businessType == R.string.shop_my_order_buy) {
            currentTabs = buyTabs;
        }
        for (String tab : currentTabs) {
            stateFragments.add(ShopOrderBuyAndSellsListFragment.newInstance(businessType, tab));
        }

        viewPager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), stateFragments) {

            @Override
            public CharSequence getPageTitle(int position) {
                return currentTabs[position];
            }
        });
        // The offscreen limit equals the tab count, so every page stays alive while swiping. With
        // 4 tabs, all 4 fragments are kept.
        viewPager.setOffscreenPageLimit(currentTabs.length);
        tabLayout.setupWithViewPager(viewPager);

        // Tabs are matched by text: getString(initialState) is compared to each label, and the
        // first equal label's tab is selected. With no match the pager stays on its first page.
        if (initialState != -1) {
            for (int i = 0; i < currentTabs.length; i++) {
                if (currentTabs[i].equals(getString(initialState))) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (tab != null) {
                        tab.select();
                    }
                    break;
                }
            }
        }
    }
}
