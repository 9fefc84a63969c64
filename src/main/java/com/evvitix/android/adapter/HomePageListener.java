package com.evvitix.android.adapter;

import android.app.Activity;

import com.evvitix.android.ui.love.heartwrod.drag.DragStateAdapter;
import com.evvitix.android.ui.love.heartwrod.view.HwHomeView;

/**
 * Keeps the screen on while the home view plays and lets it off again when the drag ends in state
 * 3 or 4.
 */
class HomePageListener extends DragStateAdapter {
    final HeartWordPagerAdapter adapter;
    final HwHomeView homeView;

    HomePageListener(HeartWordPagerAdapter adapter, HwHomeView homeView) {
        this.adapter = adapter;
        this.homeView = homeView;
    }

    @Override
    public void onDragEnd(int state) {
        if (state == 2) {
            // 128 keeps the screen on
            ((Activity) this.adapter.context).getWindow().addFlags(128);
            homeView.onPlayStart();
        } else if (state == 3 || state == 4) {
            ((Activity) this.adapter.context).getWindow().clearFlags(128);
        }
    }
}
