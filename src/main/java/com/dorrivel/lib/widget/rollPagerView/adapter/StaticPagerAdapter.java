/*
 * Keeps pages as children of the pager container. instantiateItem reuses the child already at that
 * index, creates and adds one only when none exists, and always calls bindView. destroyItem leaves
 * children in place, so views persist once built.
 */
package com.dorrivel.lib.widget.rollPagerView.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * ViewPager适配器
 */
public abstract class StaticPagerAdapter extends PagerAdapter {

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // The PagerAdapter default keeps pages in place on notifyDataSetChanged, so existing views
        // are rebound rather than rebuilt.
        return super.getItemPosition(object);
    }

    public void bindView(View view, int position) {

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = container.getChildAt(position);
        if (view == null) {
            view = createView(container, position);
            container.addView(view);
        }
        bindView(view, position);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    public abstract View createView(ViewGroup container, int position);
}
