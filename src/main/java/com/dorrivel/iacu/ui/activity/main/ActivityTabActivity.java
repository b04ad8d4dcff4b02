/*
 * Shows five pages of activity lists under a row of tab labels, and keeps the labels in step with
 * a ViewPager. init builds one MyActivityListFragment per tab, each given a type code. Both the
 * pager's page-change callback and the label clicks go through selectTab, which highlights one
 * label and moves the pager. The search icon passes the head activities of the first page's
 * fragment to CommerceHeadlinesSearchActivity.
 */
package com.dorrivel.iacu.ui.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.activity.search.CommerceHeadlinesSearchActivity;
import com.dorrivel.iacu.ui.fragment.tribal.MyActivityListFragment;
import com.dorrivel.lib.bean.Activities;

import java.util.ArrayList;
import java.util.List;

public class ActivityTabActivity extends BaseActivity {

    @BindView(R.id.label_group)
    LinearLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;

    /**
     * Holds the first tab's fragment, the one built with an empty type code. The search click
     * reads from it, so setupTabs must set it before any click.
     */
    MyActivityListFragment activityListFragment = null;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_activity_tab;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setupTabs();
    }

    private void setupTabs() {
        // Names and type codes are parallel arrays: index i of one belongs with index i of the
        // other, and tab 0 gets an empty type code.
        String[] tabNames = {"全部", "工商联", "异地商会", "行业协会", "综合性商会"};
        String[] tabTypes = {"", "1", "2", "3", "4"};
        final List<Fragment> fragments = new ArrayList<>();
        final List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabNames.length; i++) {
            String type = tabTypes[i];
            String name = tabNames[i];
            titles.add(name);
            // Assumes label_group holds at least five children, each a TextView, in the same order
            // as the names; a child of another class fails the cast.
            TextView tv = (TextView) tabLayout.getChildAt(i);
            tv.setText(name);
            tv.setSelected(i == 0);
            if (i == 0) {
                activityListFragment = MyActivityListFragment.newInstance(type, true, true);
                fragments.add(activityListFragment);
            } else {
                fragments.add(MyActivityListFragment.newInstance(type, true, true));
            }
        }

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
                return titles.get(position);
            }
        });
        // A limit equal to the page count keeps all five fragments alive once they are created, so
        // switching tabs does not rebuild their lists.
        pager.setOffscreenPageLimit(fragments.size());
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes reach selectTab here, which updates the label highlight; its
                // setCurrentItem call targets the page already shown.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            // Only the label whose index equals position is selected, and the pager jumps without
            // smooth scrolling.
            tabLayout.getChildAt(i).setSelected(position == i);
            pager.setCurrentItem(position, false);
        }
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.back, R.id.label1, R.id.label2, R.id.label3, R.id.label4, R.id.label5, R.id.iv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back: {
                finish();
                break;
            }
            case R.id.label1: {
                selectTab(0);
                break;
            }
            case R.id.label2: {
                selectTab(1);
                break;
            }
            case R.id.label3: {
                selectTab(2);
                break;
            }
            case R.id.label4: {
                selectTab(3);
                break;
            }
            case R.id.label5: {
                selectTab(4);
                break;
            }
            case R.id.iv_search: {
                // Always reads from the first tab's fragment, whichever tab is showing.
                ArrayList<Activities> headActivities = activityListFragment.getHeadActivities();
                Intent intent = new Intent(this, CommerceHeadlinesSearchActivity.class);
                intent.putExtra("topActivities", headActivities);
                startActivity(intent);
                break;
            }
        }
    }
}
