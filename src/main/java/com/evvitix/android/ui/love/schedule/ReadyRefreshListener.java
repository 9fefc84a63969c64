/*
 * Swipe-to-refresh handler for the schedule list: it marks the list as able to load more again,
 * then reloads from the first page through the activity's loadPage.
 */
package com.evvitix.android.ui.love.schedule;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class ReadyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {


   final ScheduleReadyActivity activity;
    ReadyRefreshListener(ScheduleReadyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.listView.setHaveMoreData(true);
        activity.loadPage();
    }
}
