/*
 * Pages through a fixed list of fragments supplied by the caller, where page n is
 * fragments.get(n). removeAllFragments strips every one of them from the FragmentManager in one
 * transaction.
 */
package com.dorrivel.lib.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    private FragmentManager fragmentManager;

    public CommonFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.fragmentManager = fm;
    }

    public void removeAllFragments() {
        if (fragments != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment :  fragments) {
                transaction.remove(fragment);
            }
            transaction.commit();
            // Without this call the commit would only be scheduled. Running pending transactions
            // makes the fragments gone by the time the method returns.
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Leaving this empty skips FragmentPagerAdapter's detach, so fragments the pager scrolls past
     * stay attached with their views intact.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
