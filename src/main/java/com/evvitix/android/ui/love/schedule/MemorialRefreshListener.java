/*
 * Handles a swipe-to-refresh on ScheduleMemorialAddActivity by re-enabling load-more on its list
 * and reloading the first page.
 */
package com.evvitix.android.ui.love.schedule;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class MemorialRefreshListener implements SwipeRefreshLayout.OnRefreshListener 
{


   final ScheduleMemorialAddActivity activity;
    MemorialRefreshListener(ScheduleMemorialAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The reset comes first, so a list earlier marked as fully loaded can page again after the
        // reload.
        activity.listView.setHaveMoreData(true);
        activity.loadPage();
    }
}
