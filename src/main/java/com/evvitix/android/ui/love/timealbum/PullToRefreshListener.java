/*
 * Loads the next page of albums when the list is pulled up, switching the activity to append mode
 * first.
 */
package com.evvitix.android.ui.love.timealbum;

import android.widget.ListView;

import com.evvitix.android.utils.quote.pulltorefresh.PullToRefreshBase;

class PullToRefreshListener implements PullToRefreshBase.OnLoadMoreListener<ListView> {
    final LoverTimeActivity activity;

    PullToRefreshListener(LoverTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(PullToRefreshBase<ListView> refreshView) {
        // appendMode is set before loading, so the next results are added to the list instead of
        // replacing it.
        activity.appendMode = true;
        // The page advances before the request, so from page 1 the next request asks for page 2.
        activity.currentPage++;
        activity.loadAlbumPage(activity.currentPage);
    }
}
