/*
 * Resets the music screen's display for a track. It sets the like icon from the track, sizes the
 * circular progress view to the track's length, puts the progress back at zero and writes the
 * total-time label. As a Runnable it can be posted to run later.
 */
package com.evvitix.android.ui.health.sleep;

import android.widget.TextView;

import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.widget.NormalCircleProgressView;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import kotlin.jvm.internal.Intrinsics;

final class MusicTrackInitializer implements Runnable {
    final /* synthetic */ Track $it;
    final /* synthetic */ MusicActivity activity;

    MusicTrackInitializer(MusicActivity musicActivity, Track track) {
        this.activity = musicActivity;
        this.$it = track;
    }

    public final void run() {
        // The like state comes straight from the track, so the icon matches the track this
        // runnable was built with, not any later one.
        MusicActivity.setShakeIcon(this.activity, this.$it.isLike());
        // Track duration is in seconds, the progress view counts milliseconds
        int duration = this.$it.getDuration() * 1000;
        NormalCircleProgressView normalCircleProgressView = this.activity.binding.progressView;
        Intrinsics.checkExpressionValueIsNotNull(normalCircleProgressView, "dataBinding.circular");
        // Max and progress share the millisecond scale. A 180-second track gives a max of 180000,
        // with progress starting at 0.
        normalCircleProgressView.setMax(duration);
        normalCircleProgressView = this.activity.binding.progressView;
        Intrinsics.checkExpressionValueIsNotNull(normalCircleProgressView, "dataBinding.circular");
        normalCircleProgressView.setProgress(0);
        TextView textView = this.activity.binding.countText;
        Intrinsics.checkExpressionValueIsNotNull(textView, "dataBinding.progressTv");
        // For a 180-second track the label is "00:00 / " followed by 180000 ms rendered with the
        // mm:ss pattern.
        textView.setText("00:00 / " + DateUtils.formatDateGmt(duration, "mm:ss"));
    }
}
