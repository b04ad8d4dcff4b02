// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (BaseMultiItemQuickAdapter), which no registry serves: each item's
// getItemType() picks the layout registered for it with addItemType.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        if (layouts == null) layouts = new SparseIntArray();
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item == null ? -255 : item.getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layout = layouts == null ? 0 : layouts.get(viewType, 0);
        // Unregistered types throw IllegalStateException here; the library instead fails inflating
        // an invalid layout id.
        if (layout == 0) throw new IllegalStateException("no layout for item type " + viewType + "; call addItemType");
        return createBaseViewHolder(parent, layout);
    }
}
