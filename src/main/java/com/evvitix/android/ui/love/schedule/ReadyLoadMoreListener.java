/*
 * Passes LoadMoreListView's request for another page to
 * ScheduleReadyActivity.loadNextPageIfAvailable; whether more data exists is tracked in the
 * activity through setHaveMoreData.
 */
package com.evvitix.android.ui.love.schedule;

import com.evvitix.android.widget.custom.refreshview.LoadMoreListView;

class ReadyLoadMoreListener implements LoadMoreListView.OnLoadMoreListener
{
  
   final ScheduleReadyActivity activity;
    ReadyLoadMoreListener(ScheduleReadyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
    	activity.loadNextPageIfAvailable();
    }
}
