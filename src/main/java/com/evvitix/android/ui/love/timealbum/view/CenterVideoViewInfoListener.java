/*
 * Forwards MediaPlayer info events to the CenterVideoView's own info listener, if one is set, and
 * always returns true to report them as handled.
 */
package com.evvitix.android.ui.love.timealbum.view;

import android.media.MediaPlayer;

class CenterVideoViewInfoListener implements MediaPlayer.OnInfoListener {

    final CenterVideoView videoView;

    CenterVideoViewInfoListener(CenterVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (videoView.infoListener != null) {
            videoView.infoListener.onInfo(mp, what, extra);
        }
        return true;
    }
}
