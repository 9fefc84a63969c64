/*
 * Captures the activity and the track when constructed, and when run writes only to the activity's
 * binding and like icon. It must therefore run on the UI thread.
 */
package com.evvitix.android.ui.health.sleep;

import com.evvitix.android.databinding.TabViewPagerBinding;
import com.evvitix.android.utils.DateUtils;
import com.ximalaya.ting.android.opensdk.model.track.Track;

/**
 * Shows a new track on the music screen: title, like icon, and the progress ring reset to the
 * start of the track's length.
 */
final class TrackInfoRunnable implements Runnable {
    final MusicActivity activity;
    final Track track;

    TrackInfoRunnable(MusicActivity activity, Track track) {
        this.activity = activity;
        this.track = track;
    }

    @Override
    public final void run() {
        TabViewPagerBinding binding = this.activity.binding;
        binding.titleText.setText(this.track.getTrackTitle());
        MusicActivity.setShakeIcon(this.activity, this.track.isLike());
        // The track duration is in seconds; the ring counts milliseconds like onPlayProgress.
        int total = this.track.getDuration() * 1000;
        binding.progressView.setMax(total);
        binding.progressView.setProgress(0);
        // For example, a 245 s track gives total = 245000 and shows "00:00 / 04:05"; the pattern
        // has no hours, so longer tracks wrap past 59:59.
        binding.countText.setText("00:00 / " + DateUtils.formatDateGmt(total, "mm:ss"));
    }
}
