/*
 * Builds the order list screen as tabbed pages: each name in the order_tab_name array becomes one
 * OrderListFragment. The pager adapter titles each page from the same array, and the TabLayout is
 * then tied to the ViewPager so the tabs mirror the pages. The tabs array must be bound before
 * init runs.
 */
package com.dorrivel.iacu.ui.activity.order;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.fragment.order.OrderListFragment;
import com.dorrivel.lib.adapter.CommonFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity {
	private static final String TAG = "OrderActivity";
	@BindView(R.id.tabLayout)
	TabLayout tabLayout;
	@BindView(R.id.viewPager)
	ViewPager viewPager;
	@BindArray(R.array.order_tab_name)
	String[] tabs;

	@Override
	public void init(Bundle savedInstanceState) {
		List<Fragment> fragmentList = new ArrayList<>();
		for (String tab : tabs) {
			fragmentList.add(OrderListFragment.newInstance(tab));
		}
		viewPager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragmentList) {
			@Override
			public CharSequence getPageTitle(int position) {
				// Titles and fragments share one index, so with three names, page 2 is titled
				// tabs[2] and shows the fragment built from that same name.
				return tabs[position];
			}
		});
		// Keep every tab's page alive
		viewPager.setOffscreenPageLimit(tabs.length);
		tabLayout.setupWithViewPager(viewPager);
	}

	@Override
	public int getLayoutRes() {
		return R.layout.activity_order_n;
	}

	@Override
	public void initEvent() {

	}

	@Override
	protected int getToolbarId() {
		return R.id.toolbar;
	}
}
