/*
 * Starts a refresh from code: it runs the refresh listener and then shows the spinner, because
 * setRefreshing does not call the listener itself.
 */
package com.evvitix.android.ui.love.birthday;

class MemorialRefreshRunnable implements Runnable {
  final MemorialBirthdayActivity activity;

  MemorialRefreshRunnable(MemorialBirthdayActivity activity) {
    this.activity = activity;
  }


  @Override
  public void run() {
    activity.refreshListener.onRefresh();
    activity.refreshLayout.setRefreshing(true);
  }
}
