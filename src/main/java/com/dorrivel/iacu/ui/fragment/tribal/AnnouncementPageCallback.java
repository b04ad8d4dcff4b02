/*
 * Handles each response of the general paged announcement list: the first page replaces the
 * adapter data and installs a load-more listener bound to this callback, later pages are appended,
 * and the response's totalCount decides whether more pages remain. Failures roll back the page
 * counter so the same page can be requested again.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import com.dorrivel.iacu.data.model.ListData;
import com.dorrivel.lib.bean.Announcement;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.request.BaseResultCallback;

import java.util.ArrayList;

class AnnouncementPageCallback extends BaseResultCallback<ListData<Announcement>> {
    final AnnouncementListFragment listFragment;
    final String filter;

    AnnouncementPageCallback(AnnouncementListFragment listFragment, String filter) {
        this.listFragment = listFragment;
        this.filter = filter;
    }

    @Override
    public void onSuccess(ListData<Announcement> result) {
        ArrayList<Announcement> infoList = result.list;
        // Page 1 means a first load or a refresh, so its data replaces the list, and the new
        // listener keeps this callback's filter for the following pages.
        if (listFragment.listParams.currPage == 1) {
            listFragment.adapter.setData(infoList);
            listFragment.adapter.getHelper().setOnLoadMoreListener(new AnnouncementPageLoadMoreListener(this));
            listFragment.recyclerView.setAdapter(listFragment.adapter);

        } else {
            final int position = listFragment.adapter.getItemCount() - 1;
            listFragment.adapter.getData().addAll(infoList);
            listFragment.adapter.notifyItemRangeInserted(position, infoList.size());
        }

        if(listFragment.adapter != null){
            // More pages remain while the loaded count is below totalCount: with 20 of 35 loaded,
            // load-more stays on; with 35 of 35 it stops.
            listFragment.adapter.getHelper().loadComplete(false, listFragment.adapter.getData().size() < result.totalCount);
        }

        if(listFragment.refresh.isRefreshing()) listFragment.refresh.finishRefresh();
    }


    @Override
    public void onError(RequestResultException e) {
        // Stepping currPage back undoes the nextPage call of the failed load-more, so the next
        // attempt asks for the same page; load-more stays enabled for that retry.
        if (listFragment.listParams.currPage > 1) {
            listFragment.listParams.currPage--;
            if (listFragment.adapter != null) {
                listFragment.adapter.getHelper().loadComplete(false, true);
            }
        }
        if(listFragment.refresh.isRefreshing()) listFragment.refresh.finishRefresh();
    }
}
