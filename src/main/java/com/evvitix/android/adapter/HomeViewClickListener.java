/*
 * Forwards a click inside a page's home view to the pager adapter's page listener, if one is set,
 * with the page position, the home view and the clicked view.
 */
package com.evvitix.android.adapter;

import android.view.View;

import com.evvitix.android.ui.love.heartwrod.view.HwHomeView;

class HomeViewClickListener implements View.OnClickListener {
    final HeartWordPagerAdapter adapter;
    final HwHomeView homeView;
    final int position;

    HomeViewClickListener(HeartWordPagerAdapter adapter, int position, HwHomeView homeView) {
        this.adapter = adapter;
        this.position = position;
        this.homeView = homeView;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.pageListener != null) {
            this.adapter.pageListener.onPageAction(this.position, this.homeView, view);
        }
    }
}
