/*
 * Prepared callback that writes the video's length into the owning view's duration text.
 */
package com.evvitix.android.ui.love.timealbum.view;

import android.media.MediaPlayer;

import com.evvitix.android.utils.DateUtils;

/**
 * Shows the video's full length on the owning ATVideoView once the player knows it.
 */
class ATVideoViewPreparedListener implements MediaPlayer.OnPreparedListener {
    final ATVideoView videoView;

    ATVideoViewPreparedListener(ATVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // getDuration is in milliseconds; integer division truncates to whole seconds, so 65900
        // gives 65.
        this.videoView.durationText.setText(DateUtils.formatDuration((long) (mp.getDuration() / 1000)));
    }
}
