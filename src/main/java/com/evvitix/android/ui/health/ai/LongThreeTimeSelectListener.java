/*
 * Takes the minute chosen in the picker, stores it as the activity's long-three time and shows it
 * in captionFour.
 */
package com.evvitix.android.ui.health.ai;

import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.widget.custom.view.DialogTimeLimitTips;

public final class LongThreeTimeSelectListener implements DialogTimeLimitTips.OnMinuteSelectedListener {
    final LongThreeTimeClickListener owner;

    LongThreeTimeSelectListener(LongThreeTimeClickListener longThreeTimeClickListener) {
        owner = longThreeTimeClickListener;
    }

    @Override
    public void onSelected(int minute) {
        SmellWhiteActivity.setLongThreeTime(owner.activity, minute);
        TextView textView = owner.binding.captionFour;
        // The label is the number followed by the localized minute suffix; for example, 15 gives
        // "15" followed by the text of report_minute.
        textView.setText(minute + owner.activity.mContext.getString(R.string.report_minute));
    }
}
