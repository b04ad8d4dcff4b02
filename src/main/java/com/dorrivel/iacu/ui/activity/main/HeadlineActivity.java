/*
 * Hosts two tab pages in one container and switches between them by showing and hiding fragments
 * rather than replacing them. init recovers fragments by tag, then adds both tabs, selecting the
 * one named by the index extra. Each selection reaches switchFragment, which builds the chosen
 * fragment on first use.
 */
package com.dorrivel.iacu.ui.activity.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseActivity;
import com.dorrivel.iacu.ui.fragment.activities.ActivityTabFragment;
import com.dorrivel.iacu.ui.fragment.tribal.AnnouncementListFragment;

public class HeadlineActivity extends BaseActivity implements TabLayout.BaseOnTabSelectedListener {

    @BindView(R.id.tab)
    TabLayout tab;

    /**
     * Slot i pairs with tab i and with the fragment tag "tab"+i. A null slot means that page has
     * not been built yet.
     */
    private Fragment[] fragments;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_headline;
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        String[] titles = new String[]{"热门活动", "部落公告"};
        fragments = new Fragment[2];
        // Fragments restored after recreation are reused rather than built again.
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
        }
        // Registered before the tabs are added, so the selection made inside addTab already
        // reaches switchFragment.
        tab.addOnTabSelectedListener(this);
        // With no extra the first tab opens. For example, index 1 selects the second tab and
        // builds only its fragment.
        int position = getIntent().getIntExtra("index", 0);
        for (int i = 0; i < 2; i++) {
            tab.addTab(tab.newTab().setText(titles[i]), position == i);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switchFragment(tab.getPosition());
    }

    private void switchFragment(int position) {
        if (fragments[position] == null) {
            switch (position) {
                case 0:
                    fragments[position] = ActivityTabFragment.newInstance();
                    break;
                case 1:
                    fragments[position] = AnnouncementListFragment.newInstance(0,null,null,null);
                    break;
            }
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        final int len = fragments.length;
        for (int i = 0; i < len; i++) {
            if (fragments[i] != null) {
                if (i == position) {
                    if (!fragments[i].isAdded()) {
                        // Adding under the tag "tab"+i is what lets init find the fragment again
                        // after the activity is recreated.
                        transaction.add(R.id.content, fragments[i], "tab" + i);
                    }
                    transaction.show(fragments[i]);
                } else if (fragments[i].isAdded()) {
                    // Hidden fragments stay added, so they keep their state until the user returns
                    // to that tab.
                    transaction.hide(fragments[i]);
                }
            }
        }

        transaction.commit();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
