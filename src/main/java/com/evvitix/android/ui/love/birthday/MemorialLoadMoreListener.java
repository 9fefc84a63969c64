/*
 * Load-more callback that passes every request from the list view to the activity's
 * loadNextPageIfAvailable, so the paging logic stays in the activity.
 */
package com.evvitix.android.ui.love.birthday;

import com.evvitix.android.widget.custom.refreshview.LoadMoreListView;

class MemorialLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {
  final MemorialBirthdayActivity activity;

  MemorialLoadMoreListener(MemorialBirthdayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore() {
    activity.loadNextPageIfAvailable();
  }
}
