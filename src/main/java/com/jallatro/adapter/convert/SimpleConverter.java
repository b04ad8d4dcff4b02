/*
 * Adapts the converter interface to a convertItem callback that gets a SimpleViewHolder built on
 * the same item view. attach must run before convert, because convert passes the helper that
 * attach creates. bind only stores the adapter for subclasses.
 */
package com.jallatro.adapter.convert;

import androidx.recyclerview.widget.RecyclerView;

import com.jallatro.adapter.BaseCommonRvAdapter;
import com.jallatro.adapter.helper.SimpleViewHolder;
import com.jallatro.adapter.holder.RvConvertViewHolder;

/**
 * 对应BaseCommonRvHelperAdapter
 */

public abstract class SimpleConverter<T> implements RvConvertViewHolder.Converter<T>{
    /**
     * 和convert 同一个 viewholder
     */
    private SimpleViewHolder itemViewHelper;
    protected RvConvertViewHolder holder;
    protected BaseCommonRvAdapter<T> adapter;

    @Override
    public void attach(RecyclerView.ViewHolder holder) {
        // Each attach replaces both the helper and the holder, so one converter instance serves
        // the last holder attached.
        itemViewHelper = new SimpleViewHolder(holder.itemView);
        this.holder = (RvConvertViewHolder) holder;
    }

    public abstract void convertItem(SimpleViewHolder helper, T item, int position);

    @Override
    public void bind(BaseCommonRvAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void convert(T item, int position) {
        convertItem(itemViewHelper,item,position);
    }
}
