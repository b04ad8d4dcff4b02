package com.jallatro.adapter.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The load-more footer row; its callback builds the view and shows the loading state.
 */
public class LoadMoreRvViewHolder extends RecyclerView.ViewHolder {

    public final LoadMoreStatusCallback callback;

    public LoadMoreRvViewHolder(View itemView, LoadMoreStatusCallback callback) {
        super(itemView);
        this.callback = callback;
        callback.attach(this);
    }

    public interface LoadMoreStatusCallback {
        @NonNull
        View onCreateView(ViewGroup parent);

        void attach(RecyclerView.ViewHolder holder);

        void onLoading();

        void onLoadError(int errorCode, String extra);

        void onLoadComplete(boolean empty, boolean noMoreData);

        /**
         * The list reached its end while automatic loading is off.
         */
        void onReachEnd();
    }
}
