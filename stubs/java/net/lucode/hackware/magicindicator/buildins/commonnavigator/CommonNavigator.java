// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator), which no
// registry serves. When attached to a MagicIndicator it lays out the adapter's titles in a row (sharing the width in
// adjust mode, otherwise in a horizontal scroll), puts the adapter's indicator over them, and on each page
// selection tells the titles (onLeave/onEnter, onDeselected/onSelected) and the indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private static final int MATCH = LayoutParams.MATCH_PARENT, WRAP = LayoutParams.WRAP_CONTENT;
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private int currentIndex;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    /**
     * In the library, the adapter's notifyDataSetChanged rebuilds the titles. This stub's adapter
     * has no such hook, so a changed count or titles show only when setAdapter is called again.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        if (titleContainer != null) build();
    }

    @Override
    public void onAttachToMagicIndicator() {
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    /**
     * The library feeds onEnter and onLeave fractions from 0 to 1 while the pager scrolls, and it
     * scrolls the title row to follow. This stub switches in one step with fraction 1 and never
     * scrolls, so a selected title past the edge stays hidden.
     */
    @Override
    public void onPageSelected(int position) {
        int old = currentIndex;
        currentIndex = position;
        if (titleContainer != null) select(old);
    }

    private void build() {
        removeAllViews();
        Context context = getContext();
        titleContainer = new LinearLayout(context);
        FrameLayout box = new FrameLayout(context);
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            if (title instanceof View) {
                titleContainer.addView((View) title, adjustMode
                        ? new LinearLayout.LayoutParams(0, MATCH, 1f) : new LinearLayout.LayoutParams(WRAP, MATCH));
            }
        }
        box.addView(titleContainer, new LayoutParams(adjustMode ? MATCH : WRAP, MATCH));
        indicator = adapter == null ? null : adapter.getIndicator(context);
        if (indicator instanceof View) box.addView((View) indicator, new LayoutParams(MATCH, MATCH));
        if (adjustMode) {
            addView(box, new LayoutParams(MATCH, MATCH));
        } else {
            HorizontalScrollView scroll = new HorizontalScrollView(context);
            scroll.setHorizontalScrollBarEnabled(false);
            scroll.addView(box, new LayoutParams(WRAP, MATCH));
            addView(scroll, new LayoutParams(MATCH, MATCH));
        }
        if (currentIndex >= count) currentIndex = 0;
        select(-1);
    }

    private void select(int old) {
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == currentIndex) {
                if (old >= 0 && old != i) title.onEnter(i, count, 1f, old < i);
                title.onSelected(i, count);
            } else {
                if (i == old) title.onLeave(i, count, 1f, old < currentIndex);
                title.onDeselected(i, count);
            }
        }
        if (indicator != null) indicator.onPageSelected(currentIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null || indicator == null) return;
        List<PositionData> positions = new ArrayList<>();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            View content = title instanceof ViewGroup && ((ViewGroup) title).getChildCount() > 0
                    ? ((ViewGroup) title).getChildAt(0) : null;
            PositionData data = new PositionData();
            data.mLeft = title.getLeft();
            data.mTop = title.getTop();
            data.mRight = title.getRight();
            data.mBottom = title.getBottom();
            data.mContentLeft = content == null ? data.mLeft : data.mLeft + content.getLeft();
            data.mContentRight = content == null ? data.mRight : data.mLeft + content.getRight();
            positions.add(data);
        }
        indicator.onPositionDataProvide(positions);
    }
}
