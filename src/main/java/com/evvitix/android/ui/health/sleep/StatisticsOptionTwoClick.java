/*
 * A click shares with option 2 and then dismisses the activity's dialog.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

final class StatisticsOptionTwoClick implements View.OnClickListener {
    final SleepStatisticsActivity activity;

    StatisticsOptionTwoClick(SleepStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.shareTo(2);
        // Dismissing comes after shareTo, so the dialog closes only once shareTo returns.
        SleepStatisticsActivity.getDialog(activity).dismiss();
    }
}
