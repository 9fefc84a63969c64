/*
 * Takes the minute chosen in the picker, stores it as the activity's long time and shows it in
 * captionThree.
 */
package com.evvitix.android.ui.health.ai;

import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.widget.custom.view.DialogTimeLimitTips;

public final class LongTimeSelectListener implements DialogTimeLimitTips.OnMinuteSelectedListener {
    final LongTimeClickListener owner;

    LongTimeSelectListener(LongTimeClickListener longTimeClickListener) {
        owner = longTimeClickListener;
    }

    @Override
    public void onSelected(int minute) {
        SmellWhiteActivity.setLongTime(owner.activity, minute);
        TextView textView = owner.binding.captionThree;
        // The label is the number followed by the localized minute suffix; for example, 30 gives
        // "30" followed by the text of report_minute.
        textView.setText(minute + owner.activity.mContext.getString(R.string.report_minute));
    }
}
