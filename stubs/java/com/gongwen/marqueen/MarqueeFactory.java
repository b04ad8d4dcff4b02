// Stand-in for MarqueeView (com.gongwen.marqueen.MarqueeFactory), which no registry serves: turns each data item
// into its item view; a MarqueeView showing this factory is refilled when the data is set.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    private List<E> data = new ArrayList<>();
    private final List<T> views = new ArrayList<>();
    MarqueeView<T, E> marqueeView;

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> data) {
        this.data = data == null ? new ArrayList<>() : data;
        views.clear();
        for (E item : this.data) views.add(generateMarqueeItemView(item));
        if (marqueeView != null) marqueeView.refill();
    }

    public List<E> getData() {
        return data;
    }

    public List<T> getMarqueeViews() {
        return views;
    }
}
