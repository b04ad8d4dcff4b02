/*
 * Hosts two record lists in one FrameLayout behind a two-tab TabLayout. init recovers or creates
 * both child fragments, then registers a selection listener and adds the tabs. The selected tab's
 * child is shown and the other child, if already added, is hidden. Reusing children found in the
 * child fragment manager keeps recreated state from getting duplicate lists.
 */
package com.dorrivel.iacu.ui.fragment.mine;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.dorrivel.iacu.R;
import com.dorrivel.iacu.base.BaseFragment;
import com.dorrivel.lib.util.FragmentUtils;

/**
 * 交易记录
 */

public class DealRecordFragment extends BaseFragment {
    /**
     * This order fixes the switch below: position 0 is the currency list and position 1 is the
     * cash list.
     */
    private String[] tabTitles = {"提货权", "现金"};
    private CurrencyRecordFragment currencyFragment;
    private CashRecordFragment cashFragment;

    public static DealRecordFragment newInstance() {
        DealRecordFragment fragment = new DealRecordFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @BindView(R.id.record_tab)
    TabLayout recordTab;
    @BindView(R.id.record_group)
    FrameLayout recordGroup;

    @Override
    public void init(Bundle savedInstanceState) {
        // Both children are reused from the child manager when it still holds them, and otherwise
        // created up front. Each is added to the container only when its tab is first selected.
        for (Object child : getChildFragmentManager().getFragments()) {
            if (child instanceof CurrencyRecordFragment) {
                currencyFragment = (CurrencyRecordFragment) child;
            } else if (child instanceof CashRecordFragment) {
                cashFragment = (CashRecordFragment) child;
            }
        }
        if (currencyFragment == null) {
            currencyFragment = CurrencyRecordFragment.newInstance();
        }
        if (cashFragment == null) {
            cashFragment = CashRecordFragment.newInstance();
        }
        // The listener is registered before the tabs are added because TabLayout selects the first
        // tab it receives. That fires onTabSelected for position 0 and shows the currency list at
        // start.
        recordTab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        FragmentUtils.addAndShow(R.id.record_group, getChildFragmentManager(), currencyFragment);
                        // The hide step is skipped for a child that was never added, which stays
                        // the case until its own tab has been chosen once.
                        if (cashFragment.isAdded()) {
                            FragmentUtils.addAndHide(R.id.record_group, getChildFragmentManager(), cashFragment);
                        }
                        break;
                    case 1:
                        FragmentUtils.addAndShow(R.id.record_group, getChildFragmentManager(), cashFragment);
                        if (currencyFragment.isAdded()) {
                            FragmentUtils.addAndHide(R.id.record_group, getChildFragmentManager(), currencyFragment);
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        for (String tabTitle : tabTitles) {
            recordTab.addTab(recordTab.newTab().setText(tabTitle));
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_deal_record;
    }
}
