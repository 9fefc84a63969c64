/*
 * Stores the MediaPlayer's latest buffering percentage on the CenterVideoView, where other code
 * can read how much of the media has loaded.
 */
package com.evvitix.android.ui.love.timealbum.view;

import android.media.MediaPlayer;

class CenterVideoViewBufferingListener implements MediaPlayer.OnBufferingUpdateListener {

    final CenterVideoView videoView;

    CenterVideoViewBufferingListener(CenterVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        videoView.bufferPercent = percent;
    }
}
