/*
 * Runnable that has the view's controller load frames from its mediaList and mediaTitle, with the
 * view itself passed last.
 */
package com.evvitix.android.ui.love.heartwrod.view;

class HwVideoStartTask implements Runnable{
    final HwVideoView videoView;

    HwVideoStartTask(HwVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void run() {
        videoView.controller.loadFrames(videoView.mediaList, videoView.mediaTitle, videoView);
    }
}
