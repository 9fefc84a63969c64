/*
 * Dispatches HwVideoView messages. what=0 hides the overlay and, unless mediaSet is true, starts
 * progress polling. what=1, sent by ProgressUpdater, updates the remaining time and forwards the
 * integer percentage to playerStatusListener. what=-1 stops the video.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.os.Handler;
import android.os.Message;

class VideoMessageHandler extends Handler {

    final HwVideoView videoView;

    VideoMessageHandler(HwVideoView view){

        this.videoView = view;

    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {

            case 0:
                if (!videoView.mediaSet) {
                    videoView.handler.postDelayed(videoView.progressRunnable, videoView.delayMillis);
                }
                videoView.hideOverlay();
                break;
            case 1:
                // Remaining time is truncated to whole seconds: 60000 − 15500 gives 44.
                videoView.setCountTime((int) ((videoView.videoView.getDuration() - videoView.videoView.getCurrentPosition()) * 1.0 / 1000));
                if (videoView.playerStatusListener != null) {
                    videoView.playerStatusListener.onDragMove((Integer) msg.obj);
                }
                break;
            case -1:

                videoView.stop();
                break;
        }
    }

}
