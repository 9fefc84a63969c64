/*
 * Same launch as MusicClickListener: it opens MusicActivity with the player seek bar's maximum and
 * current progress. It also sets StartSleepActivity's shared timer-finished flag to true
 * afterwards.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;
import android.widget.SeekBar;

import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.PlayerBinding;
import com.evvitix.android.utils.DebouncedClickListener;

public final class MusicStartClickListener extends DebouncedClickListener {
    final StartSleepActivity activity;

    @Override
    protected void onSafeClick(View view) {
        MusicActivity.Launcher launcher = MusicActivity.Companion;
        AndiosBaseActivity activity = this.activity;
        SeekBar seekBar = ((PlayerBinding) activity.dataBinding).seekBar;
        int max = seekBar.getMax();
        SeekBar currentSeekBar = this.activity.dataBinding.seekBar;
        launcher.startWithProgress(activity, max, currentSeekBar.getProgress());
        // The flag is set after the launch call and lives on the companion, so it is visible to
        // every StartSleepActivity instance.
        StartSleepActivity.Companion.setTimerFinished(true);
    }

    MusicStartClickListener(StartSleepActivity activity) {
        super();
        this.activity = activity;
    }
}
