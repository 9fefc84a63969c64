/*
 * Starts or stops the snap music. Checking the toggle creates a MediaPlayer from snap10min when
 * isTenMinuteOf is true, otherwise from snap24min, stores it on the activity and starts it.
 * Unchecking releases the stored player.
 */
package com.evvitix.android.ui.health.sleep;

import android.media.MediaPlayer;
import android.widget.CompoundButton;

import com.evvitix.android.R;
import com.evvitix.android.base.MyApp;

import kotlin.jvm.internal.Intrinsics;

final class SnapMusicSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final /* synthetic */ SnapMusicActivity activity;

    SnapMusicSwitchListener(SnapMusicActivity snapMusicActivity) {
        this.activity = snapMusicActivity;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        MediaPlayer mediaPlayer;
        if (isChecked) {
            if (SnapMusicActivity.isTenMinuteOf(this.activity)) {
                mediaPlayer = MediaPlayer.create(MyApp.instance, R.raw.snap10min);
                // MediaPlayer.create returns null when the resource cannot be prepared, and this
                // check then throws rather than storing a null player.
                Intrinsics.checkExpressionValueIsNotNull(mediaPlayer, "MediaPlayer.create(MyApp…Context, R.raw.snap10min)");
            } else {
                mediaPlayer = MediaPlayer.create(MyApp.instance, R.raw.snap24min);
                Intrinsics.checkExpressionValueIsNotNull(mediaPlayer, "MediaPlayer.create(MyApp…Context, R.raw.snap24min)");
            }
            // The player is stored on the activity first, so the later release on uncheck acts on
            // this same instance.
            SnapMusicActivity.setMediaPlayer(this.activity, mediaPlayer);
            SnapMusicActivity.getMediaPlayer(this.activity).setVolume(10.0f, 10.0f);
            SnapMusicActivity.getMediaPlayer(this.activity).start();
            return;
        }
        // A released player cannot be started again, so each new check builds a fresh one.
        SnapMusicActivity.getMediaPlayer(this.activity).release();
    }
}
