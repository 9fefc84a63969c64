/*
 * Receives the minutes picked in the long-three dialog, stores them on SmellBlackActivity and
 * shows them on longThreeTv.
 */
package com.evvitix.android.ui.health.sleep;

import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.widget.custom.view.DialogTimeLimitTips;

public final class LongThreeSelectListener implements DialogTimeLimitTips.OnMinuteSelectedListener {
    final LongThreeClickListener listener;

    LongThreeSelectListener(LongThreeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelected(int minutes) {
        SmellBlackActivity.setLongThreeTime(this.listener.activity, minutes);
        TextView longThreeTv = this.listener.binding.longThreeTv;
        // The label is the number followed by the localized minute string; for example, 30 gives
        // "30" and then the R.string.minute text.
        longThreeTv.setText(minutes + this.listener.activity.mContext.getString(R.string.minute));
    }
}
