/*
 * Posted runnable that turns on the fragment's refresh spinner when the layout processes the post.
 */
package com.evvitix.android.ui.discover;

class StartRefreshTask implements Runnable {
    final DiscoverFragment fragment;

    StartRefreshTask(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.refreshLayout.setRefreshing(true);
    }
}
