/*
 * Pager adapter whose items are the page views themselves: a page is added to the container when
 * it is instantiated, matched by identity, and removed when it is destroyed.
 */
package com.dorrivel.iacu.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class BaseViewPagerAdapter<T> extends PagerAdapter {

    private List<T> items;

    public BaseViewPagerAdapter() {
    }

    public BaseViewPagerAdapter(List<T> data) {
        this.items = data;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Items must be View instances, and the list must be set through the data constructor,
        // because getCount and this cast read it directly.
        container.addView((View) items.get(position));
        return items.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
