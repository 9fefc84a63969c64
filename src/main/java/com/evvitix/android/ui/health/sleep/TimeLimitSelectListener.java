/*
 * Receives the minutes picked in the dialog opened by LongTimeClickListener, stores them as the
 * activity's long-two time and shows them on longTv.
 */
package com.evvitix.android.ui.health.sleep;

import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.widget.custom.view.DialogTimeLimitTips;

public final class TimeLimitSelectListener implements DialogTimeLimitTips.OnMinuteSelectedListener {
    final LongTimeClickListener listener;

    TimeLimitSelectListener(LongTimeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelected(int minutes) {
        SmellBlackActivity.setLongTwoTime(this.listener.activity, minutes);
        TextView longTv = this.listener.binding.longTv;
        // For example, 45 becomes "45" followed by the R.string.minute text.
        longTv.setText(minutes + this.listener.activity.mContext.getString(R.string.minute));
    }
}
