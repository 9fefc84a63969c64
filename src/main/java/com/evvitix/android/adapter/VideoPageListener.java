package com.evvitix.android.adapter;

import com.evvitix.android.ui.love.heartwrod.drag.DragStateAdapter;
import com.evvitix.android.ui.love.heartwrod.view.HwVideoView;

/**
 * Listens to the home view: when its playback starts (state 2) the page video pauses.
 */
class VideoPageListener extends DragStateAdapter {
    final HeartWordPagerAdapter adapter;
    final HwVideoView videoView;

    VideoPageListener(HeartWordPagerAdapter adapter, HwVideoView videoView) {
        this.adapter = adapter;
        this.videoView = videoView;
    }

    @Override
    public void onDragEnd(int state) {
        // Calling pause only when playing leaves a stopped video untouched.
        if (state == 2 && this.videoView.isPlaying()) {
            this.videoView.pause();
        }

    }
}
