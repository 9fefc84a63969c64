/*
 * Handles media errors by stopping the HwVideoView. It returns false, which under MediaPlayer's
 * contract means the completion listener is also called.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.media.MediaPlayer;

class VideoErrorListener implements MediaPlayer.OnErrorListener {

    final HwVideoView videoView;

    VideoErrorListener(HwVideoView view){

        this.videoView = view;

    }


    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {

        videoView.stop();

        return false;
    }
}
