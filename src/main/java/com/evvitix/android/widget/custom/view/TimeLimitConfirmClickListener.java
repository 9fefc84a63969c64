/*
 * Confirm handler for the time-limit dialog. It reads the seek bar's current progress as the
 * chosen number of minutes, passes it to the selection listener and dismisses the dialog. As a
 * DebouncedClickListener, it only receives the clicks that the base class lets through to
 * onSafeClick.
 */
package com.evvitix.android.widget.custom.view;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

import com.evvitix.android.utils.DebouncedClickListener;

public final class TimeLimitConfirmClickListener extends DebouncedClickListener {
    final DialogTimeLimitTips tips;
    final DialogTimeLimitTips.OnMinuteSelectedListener listener;
    final Dialog dialog;

    TimeLimitConfirmClickListener(DialogTimeLimitTips dialogTimeLimitTips,
            DialogTimeLimitTips.OnMinuteSelectedListener onMinuteSelectedListener, Dialog dialog) {
        this.tips = dialogTimeLimitTips;
        this.listener = onMinuteSelectedListener;
        this.dialog = dialog;
    }

    @Override
    protected final void onSafeClick(View view) {
        DialogTimeLimitTips.OnMinuteSelectedListener onMinuteSelectedListener = this.listener;
        SeekBar seekBar = DialogTimeLimitTips.getBinding(this.tips).seekBar;
        // The raw progress is passed unchanged, so its range is whatever the seek bar's minimum
        // and maximum allow.
        onMinuteSelectedListener.onSelected(seekBar.getProgress());
        this.dialog.dismiss();
    }
}
