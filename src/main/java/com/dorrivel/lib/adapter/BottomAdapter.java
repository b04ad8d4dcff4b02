/*
 * Shows each string as the text of the option_item view in an rv_item_bottom row and passes taps
 * on that view to an optional listener, along with the row's adapter position and its string.
 */
package com.dorrivel.lib.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.lib.R;

public class BottomAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnItemClickListener listener;

    public BottomAdapter() {
        super(R.layout.rv_item_bottom);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    protected void convert(final BaseViewHolder holder, final String item) {
        holder.setText(R.id.option_item, item);
        holder.getView(R.id.option_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position is read when the tap happens, not when the row is bound, so it
                    // follows later moves of the row. While the row is being removed it may be
                    // RecyclerView.NO_POSITION.
                    listener.onItemClick(view, holder.getAdapterPosition(), item);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, String item);
    }
}
