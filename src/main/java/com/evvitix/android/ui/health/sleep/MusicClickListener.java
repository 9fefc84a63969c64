/*
 * Click handler in StartSleepActivity that opens MusicActivity through its launcher. It passes the
 * player seek bar's maximum and current progress.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;
import android.widget.SeekBar;

import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.PlayerBinding;
import com.evvitix.android.utils.DebouncedClickListener;

public final class MusicClickListener extends DebouncedClickListener {
    final StartSleepActivity activity;

    @Override
    protected void onSafeClick(View view) {
        MusicActivity.Launcher launcher = MusicActivity.Companion;
        AndiosBaseActivity activity = this.activity;
        // The activity's binding is read as a PlayerBinding; its seekBar supplies the maximum here
        // and the progress just below.
        SeekBar seekBar = ((PlayerBinding) activity.dataBinding).seekBar;
        int max = seekBar.getMax();
        SeekBar currentSeekBar = this.activity.dataBinding.seekBar;
        launcher.startWithProgress(activity, max, currentSeekBar.getProgress());
    }

    MusicClickListener(StartSleepActivity activity) {
        super();
        this.activity = activity;
    }
}
