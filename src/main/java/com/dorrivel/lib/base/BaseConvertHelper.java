/*
 * Converter for a shared RecyclerView adapter. attach receives the holder, records its context and
 * binds ButterKnife fields to the item view. bind hands over the adapter, and onCreateView
 * supplies the item view. getContext returns null until attach has run.
 */
package com.dorrivel.lib.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jallatro.adapter.BaseCommonRvAdapter;
import com.jallatro.adapter.holder.RvConvertViewHolder;

/**
 * 替代BaseAdapter 的一层，把ViewHolder替换了
 */
public abstract class BaseConvertHelper<T> implements RvConvertViewHolder.Converter<T> {
    /**
     * 具体的视图 检测时候有用
     */
    public RecyclerView.ViewHolder holder;
    /**
     * 本类中持有adapter，方便调用adapter相关方法，比如：刷新数据等操作
     */
    protected BaseCommonRvAdapter<T> adapter;

    private Context context;

    @Override
    public void attach(RecyclerView.ViewHolder holder) {
        this.holder = holder;
        context = holder.itemView.getContext();
        ButterKnife.bind(this, holder.itemView);
    }

    @Override
    public void bind(BaseCommonRvAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /**
     * 获取布局xml的layoutId
     */
    @LayoutRes
    protected abstract int getLayoutRes();

    protected View getLayoutView() {
        return null;
    }

    @NonNull
    @Override
    public View onCreateView(ViewGroup parent) {
        // getLayoutView is called twice, so an override must return the same view both times. A
        // null return falls back to inflating getLayoutRes into parent without attaching it.
        if (getLayoutView() != null) {
            return getLayoutView();
        }
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false);
    }

    public Context getContext() {
        return context;
    }
}
