/*
 * Feeds a ViewPager with fragments from one list and tab titles from a parallel list, matched by
 * index.
 */
package com.dorrivel.tribes_module.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    private List<String> titles;
    private List<? extends Fragment> fragments;


    public TabPagerAdapter(FragmentManager fm, List<String> titles, List<? extends Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages. titles needs at least as many entries as
        // fragments, or getPageTitle throws.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list gives every tab an empty title.
        return titles == null ? "" : titles.get(position);
    }


}
