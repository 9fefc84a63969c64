/*
 * A click shares with option 1 and then dismisses the activity's dialog.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

final class StatisticsOptionOneClick implements View.OnClickListener {
    final SleepStatisticsActivity activity;

    StatisticsOptionOneClick(SleepStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.shareTo(1);
        // Dismissing comes after shareTo, so the dialog closes only once shareTo returns.
        SleepStatisticsActivity.getDialog(activity).dismiss();
    }
}
