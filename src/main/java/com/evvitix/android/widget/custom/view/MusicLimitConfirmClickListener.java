/*
 * Debounced confirm handler for a minute-limit dialog. It reads the seek bar's current progress
 * from the dialog binding, passes that number to the minute listener and closes the dialog.
 */
package com.evvitix.android.widget.custom.view;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

import com.evvitix.android.utils.DebouncedClickListener;

public final class MusicLimitConfirmClickListener extends DebouncedClickListener {

    final DialogMusicLimitTips tips;

    final DialogMusicLimitTips.OnMinuteSelectedListener listener;

    final Dialog dialog;

    MusicLimitConfirmClickListener(DialogMusicLimitTips tips, DialogMusicLimitTips.OnMinuteSelectedListener listener, Dialog dialog) {
        this.tips = tips;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    protected void onSafeClick(final View view) {
        final DialogMusicLimitTips.OnMinuteSelectedListener listener = this.listener;
        final SeekBar seekBar = DialogMusicLimitTips.getBinding(this.tips).seekBar;
        // The progress is read at click time rather than taken from the last change event. The
        // listener is called without a null check.
        listener.onSelected(seekBar.getProgress());
        this.dialog.dismiss();
    }

}
