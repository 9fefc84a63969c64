package com.evvitix.android.ui.love.schedule;

/**
 * Starts a refresh from code: it runs the activity's refresh listener and then turns on the swipe
 * spinner, because the listener itself never sets the spinner.
 */
class MemorialRefreshTask implements Runnable 
{
  	  
   final ScheduleMemorialAddActivity activity;
    MemorialRefreshTask(ScheduleMemorialAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    	activity.refreshListener.onRefresh();
    	activity.refreshLayout.setRefreshing(true);
    }
}
