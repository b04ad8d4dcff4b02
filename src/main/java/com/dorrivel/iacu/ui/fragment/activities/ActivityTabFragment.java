/*
 * Builds a five-page activity browser. setupTabs, run from init, writes each label into the
 * matching TextView child of tabLayout and creates one MyActivityListFragment per label, passing
 * it the code at the same index of gov (an empty string for the first page). The pages and titles
 * feed a FragmentPagerAdapter on the child fragment manager. Label clicks go through onClick to
 * selectTab, which updates both the highlighted label and the pager page. tabLayout must already
 * hold at least five TextView children before setupTabs runs, because children are fetched by
 * index and cast.
 */
package com.dorrivel.iacu.ui.fragment.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.iacu.ui.fragment.tribal.MyActivityListFragment;

import java.util.ArrayList;
import java.util.List;

public class ActivityTabFragment extends BaseFragment {
    @BindView(R.id.label_group)
    LinearLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager pager;

    private void setupTabs() {
        // labels and gov are parallel arrays that the loop indexes with the same i, so they must
        // stay the same length.
        String[] labels = {"全部", "工商联", "异地商会", "行业协会", "综合性商会"};

        String[] gov = {"", "1", "2", "3", "4"};

        List<Fragment> fragments = new ArrayList<>();
        final List<String> titles = new ArrayList<>();

        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            String g = gov[i];
            titles.add(label);
            // The cast assumes child i of tabLayout is a TextView; a missing child gives null and
            // a NullPointerException at setText.
            TextView child = (TextView) tabLayout.getChildAt(i);
            child.setText(label);
            // Only the first label starts selected, which matches the pager's initial page 0.
            child.setSelected(i == 0);

            fragments.add(MyActivityListFragment.newInstance(g, true, true));
        }

        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // The limit equals the page count (5), so every page stays alive and switching tabs does
        // not recreate or reload the list fragments.
        pager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_activity_tab;
    }

    public static ActivityTabFragment newInstance() {
        Bundle args = new Bundle();

        ActivityTabFragment fragment = new ActivityTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void selectTab(int index) {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            // Only the child at index is marked selected; passing false to setCurrentItem jumps to
            // the page without a scroll animation.
            tabLayout.getChildAt(i).setSelected(index == i);
            pager.setCurrentItem(index, false);
        }
    }


    @Override
    public void init(Bundle savedInstanceState) {
        setupTabs();
    }

    /**
     * Each label id maps to the page at the same position in labels, e.g. label3 opens page 2.
     */
    @OnClick({R.id.label1, R.id.label2, R.id.label3, R.id.label4, R.id.label5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.label1:
                selectTab(0);
                break;
            case R.id.label2:
                selectTab(1);
                break;
            case R.id.label3:
                selectTab(2);
                break;
            case R.id.label4:
                selectTab(3);
                break;
            case R.id.label5:
                selectTab(4);
                break;
        }
    }
}
