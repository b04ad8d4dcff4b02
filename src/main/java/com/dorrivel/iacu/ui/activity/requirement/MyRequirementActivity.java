/*
 * Shows the user's requirements split by status, with one MyRequirementListFragment per entry of
 * the status string array, paged in a ViewPager whose tabs take their titles from the same array.
 * The pager and its fragments are not built in init. They are built on the first onResume, when
 * pageFragments is still null. Every later resume only asks the currently visible page to reload
 * through initData. initEvent adds a tab-selection listener that moves the pager to the chosen
 * tab.
 */
package com.dorrivel.iacu.ui.activity.requirement;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindArray;
import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.ui.fragment.requirement.MyRequirementListFragment;
import com.dorrivel.lib.adapter.CommonFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的需求页面
 * <p>
 * 按状态分页展示需求列表，每个状态对应一个 {@link MyRequirementListFragment}，并提供标签页（Tab）切换功能
 */
public class MyRequirementActivity extends BaseActivity {

    /** 标签页布局：显示各状态分类 */
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /** 内容滑动页：展示不同状态对应的需求列表 */
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /** 状态分类的字符串资源数组 */
    @BindArray(R.array.requirement_status)
    String[] status;

    /** 各状态对应的 Fragment 列表 */
    private List<Fragment> pageFragments;

    /**
     * 设置 ViewPager 与 TabLayout 的关联及适配器
     */
    private void setupViewPager() {
        // Rebuilt from scratch each time setupViewPager runs, which onResume limits to the first
        // resume.
        pageFragments = new ArrayList<>();

        // The array index is passed as the status code, so array order must match what the list
        // fragment expects; for example, the second entry yields status 1.
        for (int i = 0; i < status.length; i++) {
            pageFragments.add(MyRequirementListFragment.newInstanceWithStatus(i));
        }
        // 设置离屏缓存页数为总数，保证所有 Tab 切换流畅
        viewPager.setOffscreenPageLimit(status.length);

        // The anonymous subclass only supplies page titles; position indexes the same array used
        // to build the fragments, so the title of tab i belongs to the fragment created with
        // status i.
        CommonFragmentPagerAdapter sectionsPagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), pageFragments) {
            @Override
            public CharSequence getPageTitle(int position) {
                return status[position];
            }
        };

        viewPager.setAdapter(sectionsPagerAdapter);
        // Must follow setAdapter, because the tabs are created from the adapter's pages and
        // titles.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0); // 默认显示第一项
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // 开启返回按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void initEvent() {
        // 监听 Tab 切换事件，同步 ViewPager
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    /**
     * 页面返回时的处理
     * 如果 Fragment 已存在则刷新当前选中项的数据，否则初始化列表
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The null check decides between the first-time build and a refresh; the cast requires
        // every page to be a BaseFragment, and only the visible page reloads, not the cached
        // off-screen ones.
        if (null != pageFragments) {
            ((BaseFragment) pageFragments.get(viewPager.getCurrentItem())).initData();
        } else {
            setupViewPager();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_my_requirement;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }


}
