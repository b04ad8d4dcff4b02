/*
 * Default load-more row that inflates a fixed layout and switches its text and progress bar by
 * load state. attach must run before any state callback, since it caches the holder, text view and
 * progress bar. attach also hides the row with GONE until onLoading, onReachEnd or onLoadComplete
 * makes it visible.
 */
package com.jallatro.adapter.convert.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jallatro.adapter.R;
import com.jallatro.adapter.holder.LoadMoreRvViewHolder;

/**
 * 默认加载更多实现
 */

public class DefaultLoadMoreView implements LoadMoreRvViewHolder.LoadMoreStatusCallback{
    private TextView textView;
    private ProgressBar progressBar;
    private LoadMoreRvViewHolder holder;
    private View.OnClickListener clickListener;

    @Override
    public void onLoading() {
        holder.itemView.setVisibility(View.VISIBLE);
        textView.setText(R.string.load_more_loading);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void attach(RecyclerView.ViewHolder holder) {
        this.holder= (LoadMoreRvViewHolder) holder;
        textView= (TextView) holder.itemView.findViewById(R.id.load_more_default_footer_text_view);
        progressBar= (ProgressBar) holder.itemView.findViewById(R.id.load_more_default_footer_progress_bar);
        // The listener is read at attach time, so setOnClickListener must be called before attach
        // to reach this view.
        holder.itemView.setOnClickListener(clickListener);
        holder.itemView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadError(int errorCode, String extra) {
        textView.setText(R.string.load_more_error);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadComplete(boolean empty, boolean noMoreData) {
        // A false noMoreData shows the row with the empty or no-more text. A true value hides the
        // row with INVISIBLE, which, unlike GONE, keeps its space in the layout.
        if (!noMoreData){
            holder.itemView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            if (empty) {
                textView.setText(R.string.load_more_loaded_empty);
            } else {
                textView.setText(R.string.load_more_loaded_no_more);
            }
        }else {
            //hide
            holder.itemView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onReachEnd() {
        holder.itemView.setVisibility(View.VISIBLE);
        textView.setText(R.string.load_more_click_to_load_more);
        progressBar.setVisibility(View.GONE);
    }
    @NonNull
    @Override
    public View onCreateView(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the view itself, while the parent still
        // supplies the layout params.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_default_footer,
                parent, false);
    }
    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
