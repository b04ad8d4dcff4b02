/*
 * Receives each search response for the activity: the first page replaces the result list and
 * installs a LoadMoreListener bound to this callback's keyword, and later pages are appended. Both
 * success and failure reveal the adapter's empty view and stop any pull-to-refresh in progress.
 */
package com.dorrivel.iacu.ui.activity.search;

import android.view.View;

import com.dorrivel.lib.bean.Activities;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;
import com.dorrivel.lib.util.ToastUtil;

import java.util.List;

class SearchResultCallback extends BaseResultCallback<List<Activities>> {
    final CommerceHeadlinesSearchActivity activity;
    /**
     * Kept so that LoadMoreListener can repeat the same search for later pages.
     */
    final String keyword;

    SearchResultCallback(CommerceHeadlinesSearchActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(List<Activities> data) {
        if (activity.headlinesAdapter != null && activity.headlinesAdapter.getHelper().getEmptyView() != null) {
            activity.headlinesAdapter.getHelper().getEmptyView().setVisibility(View.VISIBLE);
        }
        // currPage 1 marks a fresh search; for example, after two load-mores currPage is 3 and the
        // data is appended instead.
        if (activity.listParams.currPage == 1) {
            activity.headlinesAdapter.setData(data);
            activity.recyclerView.setAdapter(activity.headlinesAdapter);
            activity.headlinesAdapter.getHelper().setOnLoadMoreListener(new LoadMoreListener(SearchResultCallback.this));
        } else {
            activity.headlinesAdapter.appendAll(data);
        }
        if (activity.headlinesAdapter != null) {
            // The second flag is false only for an empty page; for example, 0 items on page 4 pass
            // false, while 20 items pass true.
            activity.headlinesAdapter.getHelper().loadComplete(false, data.size() == 0 ? false : true);
        }
        if (activity.refresh.isRefreshing()) {
            activity.refresh.finishRefresh();
        }
    }

    @Override
    public void onError(RequestResultException exception) {
        // Errors are toasted, and the empty view is still revealed, the same as on success. A failed
        // later page steps the page back and ends load-more, so the next load-more asks for it again.
        ToastUtil.showText(exception.getErrorMessage());
        if (activity.headlinesAdapter != null && activity.headlinesAdapter.getHelper().getEmptyView() != null) {
            activity.headlinesAdapter.getHelper().getEmptyView().setVisibility(View.VISIBLE);
        }
        if (activity.listParams.currPage > 1) {
            activity.listParams.currPage--;
            if (activity.headlinesAdapter != null) {
                activity.headlinesAdapter.getHelper().loadComplete(false, true);
            }
        }
        if (activity.refresh.isRefreshing()) {
            activity.refresh.finishRefresh();
        }

    }
}
