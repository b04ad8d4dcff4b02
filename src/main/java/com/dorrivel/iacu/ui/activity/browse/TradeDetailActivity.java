/*
 * Shows transaction records in tabs. One RecordFragment is built for each entry of the tab-name
 * string array, the pager gets those fragments through a shared adapter, and the tab layout takes
 * its titles from the same array by position. Because the fragments and the titles both come from
 * tabNames in the same order, their indices stay aligned.
 */
package com.dorrivel.iacu.ui.activity.browse;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.fragment.pay.RecordFragment;
import com.dorrivel.lib.adapter.CommonFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TradeDetailActivity extends BaseActivity{

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindArray(R.array.transaction_record_tab_name)
    String[] tabNames;

    private List<Fragment> fragments;


    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_trade_detail_n;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Each tab name is also passed as its fragment's type argument.
        fragments = new ArrayList<>();
        for (String type : tabNames) {
            fragments.add(RecordFragment.newInstance(type));
        }
        // The limit equals the tab count, so every page stays alive once created; with 3 tabs, the
        // 2 pages not shown are kept.
        viewPager.setOffscreenPageLimit(tabNames.length);
        viewPager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments) {
            @Override
            public CharSequence getPageTitle(int position) {
                return tabNames[position];
            }
        });
        // This must follow setAdapter, because the tab layout builds its tabs from the adapter's
        // page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initEvent() {

    }
}
