package com.evvitix.android.adapter;

import android.app.Activity;
import android.view.WindowManager;

import com.evvitix.android.ui.love.heartwrod.drag.DragStateAdapter;
import com.evvitix.android.ui.love.heartwrod.view.HwHomeView;

/**
 * Listens to the page video: when it starts (state 2) the screen is kept on and the home view's
 * voice playback or recording stops; states 3 and 4 let the screen off again.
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
            // Keeps the screen on
            ((Activity) this.adapter.context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            homeView.stopAll();
        } else if (state == 3 || state == 4) {
            ((Activity) this.adapter.context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
