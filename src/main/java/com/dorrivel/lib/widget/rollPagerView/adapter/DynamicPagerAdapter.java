/*
 * Backs a pager whose pages are built fresh each time: instantiateItem asks the subclass's
 * createView for a new view and adds it to the container, and destroyItem removes it when the
 * pager drops that page.
 */
package com.dorrivel.lib.widget.rollPagerView.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * 可以动态更新设置给RollPagerView
 */
public abstract class DynamicPagerAdapter extends PagerAdapter {

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Existing pages are dropped on notifyDataSetChanged, so every page calls createView
        // again.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createView(container, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public abstract View createView(ViewGroup container, int position);
}
