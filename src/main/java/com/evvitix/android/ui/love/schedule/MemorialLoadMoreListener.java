/*
 * Forwards LoadMoreListView's load-more callback to
 * ScheduleMemorialAddActivity.loadNextPageIfAvailable, which decides whether another page is
 * fetched.
 */
package com.evvitix.android.ui.love.schedule;

import com.evvitix.android.widget.custom.refreshview.LoadMoreListView;

class MemorialLoadMoreListener implements LoadMoreListView.OnLoadMoreListener 
{


   final ScheduleMemorialAddActivity activity;
    MemorialLoadMoreListener(ScheduleMemorialAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
    	activity.loadNextPageIfAvailable();
    }
}
