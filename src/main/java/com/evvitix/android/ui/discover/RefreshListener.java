/*
 * Pull-to-refresh handler that reloads the fragment's current web page. The web client's finish or
 * error callback then stops the spinner.
 */
package com.evvitix.android.ui.discover;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final DiscoverFragment fragment;

    RefreshListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.webView.loadUrl(this.fragment.webView.getUrl());
    }
}
