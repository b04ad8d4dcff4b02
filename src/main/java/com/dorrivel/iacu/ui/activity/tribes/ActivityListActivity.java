/*
 * Shows lists of activities in one of two modes, chosen by the "tribe_id" intent extra. With no
 * ID, the content frame is hidden and a ViewPager with a linked TabLayout pages through five
 * MyActivityListFragment instances, one per category type code. With an ID, a single
 * MyActivityListFragment for that tribe is put into the content frame, and the pager and tabs keep
 * their layout visibility. The back button only finishes the activity.
 */
package com.dorrivel.iacu.ui.activity.tribes;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.fragment.tribal.MyActivityListFragment;
import com.dorrivel.lib.util.FragmentUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityListActivity extends BaseActivity {
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.pager)
    ViewPager pager;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_list_activity;
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // TextUtils.isEmpty treats both a missing extra (null) and an empty string as no tribe,
        // which selects the tabbed mode.
        String tribeId = getIntent().getStringExtra("tribe_id");
        if (TextUtils.isEmpty(tribeId)) {
            content.setVisibility(View.GONE);
            pager.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            // The tabs are linked to the pager here, before initTabs sets the adapter, so the
            // TabLayout follows the pager's pages and titles.
            tabLayout.setupWithViewPager(pager);
            initTabs();
        } else {
            // Here the factory gets the tribe ID with false as its second argument, whereas tab
            // mode passes a type code with true.
            FragmentUtils.replace(R.id.content, getSupportFragmentManager(), MyActivityListFragment.newInstance(tribeId, false, true));
        }
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        finish();
    }

    private void initTabs() {
        // title and type are parallel arrays: index i gives one page's label and type code, so the
        // first page pairs its label with an empty type code. The loop runs over title.length, so
        // type must be at least as long.
        final String[] title = {"全部", "工商联", "异地商会", "行业协会", "综合性商会"};
        String[] type = {"", "1", "2", "3", "4"};
        List<Fragment> fragments = new ArrayList<>();
        final List<String> titleList = new ArrayList<>();
        for (int i = 0; i < title.length; i++) {
            String mType = type[i];
            String mTitle = title[i];
            titleList.add(mTitle);
            tabLayout.addTab(tabLayout.newTab().setText(mTitle));
            fragments.add(MyActivityListFragment.newInstance(mType, true, true));
        }


        // The adapter hands out the prebuilt fragments by position and reads page titles from
        // titleList at the same index, so both lists must stay the same length.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
                return titleList.get(position);
            }
        });
    }
}
