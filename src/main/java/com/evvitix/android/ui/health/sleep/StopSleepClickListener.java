/*
 * Runs on a debounced click and hands all work to static helpers of StartSleepActivity, passing
 * the activity explicitly. The end time is read once, after the exit check passes. A declined
 * check therefore records nothing, and both branches receive the same end time.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

/**
 * Stop button of the sleep screen: once the exit check passes, the period from the recorded start
 * until now is uploaded in phone mode and saved to the device otherwise, as the record button does.
 */
final class StopSleepClickListener extends DebouncedClickListener {
    final StartSleepActivity activity;

    StopSleepClickListener(StartSleepActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View view) {
        if (StartSleepActivity.confirmExitFor(this.activity)) {
            long endTime = System.currentTimeMillis();
            if (StartSleepActivity.isPhoneMode(this.activity)) {
                // The start time comes from a static getter, so it is shared rather than held by
                // this activity instance.
                StartSleepActivity.uploadSleepRangeFor(this.activity, StartSleepActivity.getSleepStartTime(), endTime);
            } else {
                StartSleepActivity.saveSleepRangeFor(this.activity, StartSleepActivity.getSleepStartTime(), endTime);
            }
        }
    }
}
