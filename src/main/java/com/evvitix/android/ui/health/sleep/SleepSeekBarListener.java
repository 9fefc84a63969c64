/*
 * Seeks the sleep music player only when the user releases the seek bar, so dragging does not
 * issue a seek for every progress change.
 */
package com.evvitix.android.ui.health.sleep;

import android.widget.SeekBar;

public final class SleepSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final StartSleepActivity activity;

    SleepSeekBarListener(StartSleepActivity startSleepActivity) {
        this.activity = startSleepActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The bar's progress is passed unchanged as the seek position, so the bar's range must be
        // in the player's position units.
        StartSleepActivity.getPlayerManager(this.activity).seekTo(seekBar.getProgress());
    }
}
