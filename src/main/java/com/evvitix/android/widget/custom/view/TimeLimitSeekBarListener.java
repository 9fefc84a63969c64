/*
 * Keeps the minute label of the time-limit dialog in step with its seek bar by rewriting the label
 * on every progress change, whether the user or code made it.
 */
package com.evvitix.android.widget.custom.view;

import android.widget.SeekBar;
import android.widget.TextView;

import com.evvitix.android.R;

public final class TimeLimitSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final DialogTimeLimitTips tips;

    TimeLimitSeekBarListener(DialogTimeLimitTips dialogTimeLimitTips) {
        this.tips = dialogTimeLimitTips;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextView textView = DialogTimeLimitTips.getBinding(this.tips).minuteTv;
        StringBuilder stringBuilder = new StringBuilder();
        // Example: progress 15 shows 15 followed directly by the localized minute string, with no
        // space inserted between them.
        stringBuilder.append(progress);
        stringBuilder.append(DialogTimeLimitTips.getContext(this.tips).getString(R.string.text_minute));
        textView.setText(stringBuilder.toString());
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
