package com.jallatro.adapter.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallatro.adapter.BaseCommonRvAdapter;

/**
 * A data row holder: its Converter builds the row view, is attached to this holder and bound to
 * the adapter once, then converts each item shown in the row.
 */
public class RvConvertViewHolder<T> extends RecyclerView.ViewHolder {

    public final Converter<T> converter;

    public RvConvertViewHolder(View itemView, Converter<T> converter, BaseCommonRvAdapter<T> adapter) {
        super(itemView);
        this.converter = converter;
        converter.attach(this);
        converter.bind(adapter);
    }

    public interface Converter<T> {
        @NonNull
        View onCreateView(ViewGroup parent);

        void attach(RecyclerView.ViewHolder holder);

        void bind(BaseCommonRvAdapter<T> adapter);

        void convert(T item, int position);
    }
}
