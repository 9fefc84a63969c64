/*
 * Resets StartSleepActivity's player views for a given track. It sets the title, the seek bar's
 * range and position, the elapsed label and the total duration label. It writes only to view
 * fields on the activity's dataBinding and keeps no state of its own beyond the activity and
 * track.
 */
package com.evvitix.android.ui.health.sleep;

import android.widget.SeekBar;
import android.widget.TextView;

import com.evvitix.android.utils.DateUtils;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import kotlin.jvm.internal.Intrinsics;

final class TrackInfoUpdateRunnable implements Runnable {
    final StartSleepActivity activity;
    final Track track;

    TrackInfoUpdateRunnable(StartSleepActivity activity, Track track) {
        this.activity = activity;
        this.track = track;
    }

    @Override
    public final void run() {
        TextView titleText = this.activity.dataBinding.nameText;
        Intrinsics.checkExpressionValueIsNotNull(titleText, "dataBinding.musicNameTv");
        titleText.setText(this.track.getTrackTitle());
        // The track duration is multiplied by 1000, so the seek bar and the mm:ss label share
        // millisecond units; a duration of 245 gives a max of 245000 and the label 04:05.
        int total = this.track.getDuration() * 1000;
        SeekBar seekBar = this.activity.dataBinding.seekBar;
        Intrinsics.checkExpressionValueIsNotNull(seekBar, "dataBinding.seekBar");
        seekBar.setMax(total);
        seekBar = this.activity.dataBinding.seekBar;
        Intrinsics.checkExpressionValueIsNotNull(seekBar, "dataBinding.seekBar");
        // Every new track starts with progress and the elapsed label at zero, whatever position
        // the previous track had reached.
        seekBar.setProgress(0);
        TextView startText = this.activity.dataBinding.positionText;
        Intrinsics.checkExpressionValueIsNotNull(startText, "dataBinding.currentPosTv");
        startText.setText("00:00");
        TextView totalText = this.activity.dataBinding.durationText;
        Intrinsics.checkExpressionValueIsNotNull(totalText, "dataBinding.totalTimeTv");
        // Formatting in GMT keeps the device time zone from shifting the minutes shown for the
        // total length.
        totalText.setText(String.valueOf(DateUtils.formatDateGmt(total, "mm:ss")));
    }
}
