/*
 * Shows the user's coupons as tabs. There is one MyCouponsFragment per entry of the coupons_status
 * string array, and the entries serve as tab titles. The pager is built lazily on the first
 * onResume rather than in init. On later resumes only the visible fragment's initData is rerun, so
 * returning to the screen refreshes the current tab.
 */
package com.dorrivel.iacu.ui.activity.coupons;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.ui.fragment.coupons.MyCouponsFragment;
import com.dorrivel.lib.adapter.CommonFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponsActivity extends BaseActivity  {

    @BindView(R.id.title)
    TextView title;
    @BindArray(R.array.coupons_status)
    String[] couponsStatus;

    @BindView(R.id.coupons_tabLayout)
    TabLayout couponsTabLayout;
    @BindView(R.id.coupons_viewPager)
    ViewPager couponsViewPager;

    private List<Fragment> fragments;

    @Override
    public void init(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initViewPager() {

        // 生成TabLayout标签
        fragments = new ArrayList<>();
        for (int i = 0; i < couponsStatus.length; i++) {
            // The loop index is passed as the fragment's position, so for example the third tab
            // gets 2 and shows the third entry of couponsStatus.
            fragments.add(MyCouponsFragment.newInstance(i));
        }

        // A limit equal to the page count keeps every tab's fragment alive while switching tabs,
        // so the instances in fragments stay the ones on screen.
        couponsViewPager.setOffscreenPageLimit(couponsStatus.length);

        // 生成TabLayout适配器
        CommonFragmentPagerAdapter fragmentPagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments) {
            @Override
            public CharSequence getPageTitle(int position) {
                return couponsStatus[position];
            }
        };

        // 将适配器安装到ViewPager上
        couponsViewPager.setAdapter(fragmentPagerAdapter);

        // 绑定ViewPager
        couponsTabLayout.setupWithViewPager(couponsViewPager);

        // Starts on the first status tab each time the pager is built.
        couponsViewPager.setCurrentItem(0);
    }

    @Override
    public void initEvent() {
        couponsTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(couponsViewPager));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null fragments list marks the first resume. Later resumes cast the current page to
        // BaseFragment, which requires MyCouponsFragment to be one.
        if (fragments != null) {
            ((BaseFragment) fragments.get(couponsViewPager.getCurrentItem())).initData();
        } else {
            initViewPager();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_coupons;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }
}
