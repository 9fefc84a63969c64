/*
 * Reloads the album list from page 1 on a swipe-down refresh, turning off append mode so the
 * results replace the list.
 */
package com.evvitix.android.ui.love.timealbum;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final LoverTimeActivity activity;

    SwipeRefreshListener(LoverTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The page is reset before loading, so a later load-more starts again at page 2.
        activity.currentPage = 1;
        activity.appendMode = false;
        activity.loadAlbumPage(activity.currentPage);
    }
}
