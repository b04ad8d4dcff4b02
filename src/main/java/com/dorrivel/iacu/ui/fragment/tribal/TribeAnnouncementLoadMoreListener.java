/*
 * Load-more listener for the tribe announcement list: advances the shared page counter and reloads
 * with the stored JSON filter, which sends the request to the tribe service again.
 */
package com.dorrivel.iacu.ui.fragment.tribal;

import com.jallatro.adapter.convert.loadmore.OnLoadMoreListener;

class TribeAnnouncementLoadMoreListener implements OnLoadMoreListener {
    final TribeAnnouncementPageCallback callback;

    TribeAnnouncementLoadMoreListener(TribeAnnouncementPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoadMore() {
        callback.listFragment.listParams.nextPage();
        callback.listFragment.loadAnnouncementList(callback.filter);
    }
}
