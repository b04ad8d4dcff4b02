/*
 * Loads the next result page by advancing listParams and repeating the search for the keyword its
 * SearchResultCallback holds.
 */
package com.dorrivel.iacu.ui.activity.search;

import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;

class LoadMoreListener implements OnLoadMoreListener {
    final SearchResultCallback callback;

    LoadMoreListener(SearchResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoadMore() {
        callback.activity.listParams.nextPage();
        callback.activity.searchActivities(callback.keyword);
    }
}
