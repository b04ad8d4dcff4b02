/*
 * Handles each page of the tribe announcement list, which arrives as a plain list without a total,
 * so replacing, appending and the load-more decision all work from the returned page alone.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import com.dorrivel.lib.bean.Announcement;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;

import java.util.List;

class TribeAnnouncementPageCallback extends BaseResultCallback<List<Announcement>> {
    final AnnouncementListFragment listFragment;
    final String filter;

    TribeAnnouncementPageCallback(AnnouncementListFragment listFragment, String filter) {
        this.listFragment = listFragment;
        this.filter = filter;
    }

    @Override
    public void onSuccess(List<Announcement> result) {
        // On page 1 the list is replaced and a tribe load-more listener holding this callback's
        // filter is installed.
        if (listFragment.listParams.currPage == 1) {
            listFragment.adapter.setData(result);
            listFragment.adapter.getHelper().setOnLoadMoreListener(new TribeAnnouncementLoadMoreListener(this));
            listFragment.recyclerView.setAdapter(listFragment.adapter);

        } else {
            final int position = listFragment.adapter.getItemCount() - 1;
            listFragment.adapter.getData().addAll(result);
            listFragment.adapter.notifyItemRangeInserted(position, result.size());
        }
        if (listFragment.adapter != null) {
            // The second test is reached only for an empty page: a page of 7 items keeps load-more
            // on, and an empty page turns it off unless perPage is 0.
            listFragment.adapter.getHelper().loadComplete(false, result.size() != 0 ||
                    result.size() == listFragment.listParams.perPage);
        }

        if (listFragment.refresh.isRefreshing()) listFragment.refresh.finishRefresh();
    }

    @Override
    public void onError(RequestResultException e) {
        // A failed later page steps currPage back so the retry asks for the same page, and
        // load-more stays enabled.
        if (listFragment.listParams.currPage > 1) {
            listFragment.listParams.currPage--;
            if (listFragment.adapter != null) {
                listFragment.adapter.getHelper().loadComplete(false, true);
            }
        }
        if(listFragment.refresh.isRefreshing()) listFragment.refresh.finishRefresh();
    }
}
