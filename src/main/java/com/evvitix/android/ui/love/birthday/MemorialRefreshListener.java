/*
 * Pull-to-refresh handler: it marks the list as having more data before reloading, so load-more
 * can fire again after a fresh load.
 */
package com.evvitix.android.ui.love.birthday;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class MemorialRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final MemorialBirthdayActivity activity;

  MemorialRefreshListener(MemorialBirthdayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.listView.setHaveMoreData(true);
    activity.loadPage();
  }
}
