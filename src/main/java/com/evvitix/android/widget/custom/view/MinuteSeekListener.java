/*
 * Keeps a minutes label in step with a seek bar. Every progress change rewrites the label with the
 * number followed by the localized minute string.
 */
package com.evvitix.android.widget.custom.view;

import android.widget.SeekBar;
import android.widget.TextView;

import com.evvitix.android.R;

public final class MinuteSeekListener implements SeekBar.OnSeekBarChangeListener {

    final DialogMusicLimitTips tips;

    MinuteSeekListener(DialogMusicLimitTips tips) {
        this.tips = tips;
    }

    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        TextView minuteTv = DialogMusicLimitTips.getBinding(this.tips).unitText;
        // The unit comes from R.string.minute and is appended with no separator. The text also
        // updates when progress is changed from code, because fromUser is ignored.
        minuteTv.setText(progress + DialogMusicLimitTips.getContext(this.tips).getString(R.string.minute));
    }

    /**
     * Touch start and stop need no handling, since the label is updated from onProgressChanged
     * alone.
     */
    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
    }

}
