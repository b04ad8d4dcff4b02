/*
 * A two-tab directory screen. One CommerceDirectoryFragment is built per tab title, given its
 * index as a string, and served to a ViewPager through an inner adapter. The SlidingTabLayout is
 * linked to that pager and colored from the skin's accent color. The search icon opens
 * HomeSearchActivity, and pausing hides the keyboard; the tab callbacks and applySkin do nothing.
 */
package com.dorrivel.iacu.ui.activity.commerce;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.ui.activity.search.HomeSearchActivity;
import com.dorrivel.iacu.ui.fragment.commerce.CommerceDirectoryFragment;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.util.KeyboardUtil;

import java.util.ArrayList;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

public class NewCommerceDirectoryActivity extends BaseActivity implements OnTabSelectListener, SkinCompatSupportable {

	/**
	 * The order fixes each page's index: the title at position i pairs with the fragment created
	 * with argument "i".
	 */
	private String[] tabTitles = new String[]{"工商联", "商会"};
	/**
	 * Filled once in initView; the adapter reads it, so its size must match tabTitles.
	 */
	private ArrayList<Fragment> fragments = new ArrayList<>();
	private DirectoryPagerAdapter pagerAdapter;

	@BindView(R.id.toolbar_search)
	ImageView toolbarSearch;
	@BindView(R.id.tab_layout_select)
	SlidingTabLayout tabLayout;

	@BindView(R.id.vp)
	ViewPager vp;
	private ColorStateList tabColors;

	@Override
	public int getLayoutRes() {
		return R.layout.activity_new_commerce_directory;
	}

	private void initView() {
		setTitle(getString(R.string.coceral_list));

		for (int i = 0; i < tabTitles.length; i++) {
			// For example, i = 1 passes "1" and the second title.
			fragments.add(CommerceDirectoryFragment.newInstanceWithArgs("" + i, tabTitles[i]));
		}
		// The default color of this state list serves as both indicator and selected-text color;
		// applySkin is empty, so it is read only here.
		tabColors = SkinCompatResources.getInstance().getColorStateList(R.color.colorAccent);
		tabLayout.setIndicatorColor(tabColors.getDefaultColor());
		tabLayout.setTextSelectColor(tabColors.getDefaultColor());
		pagerAdapter = new DirectoryPagerAdapter(getSupportFragmentManager());
		vp.setAdapter(pagerAdapter);
		// Linked after the adapter is set, because the tab layout builds its tabs from the pager's
		// adapter and page titles.
		tabLayout.setViewPager(vp);
		tabLayout.setOnTabSelectListener(this);

	}

	@Override
	public void init(Bundle savedInstanceState) {
		initView();
	}

	@Override
	public void initData() {

	}

	@Override
	public void initEvent() {

	}

	@OnClick({R.id.toolbar_search})
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.toolbar_search) {
			HomeSearchActivity.start(this);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Hides the soft keyboard so it does not stay open over the next screen.
		KeyboardUtil.hideKeyboard(this, this.getWindow().getDecorView());
	}

	@Override
	public void onTabSelect(int position) {

	}

	@Override
	public void onTabReselect(int position) {

	}

	@Override
	public void applySkin() {

	}

	/**
	 * Reads the outer lists directly; getPageTitle indexes tabTitles, so fragments must never grow
	 * beyond the titles.
	 */
	private class DirectoryPagerAdapter extends FragmentPagerAdapter {

		public DirectoryPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return tabTitles[position];
		}
	}
}
