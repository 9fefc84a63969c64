/*
 * Closes the sleep analysis web screen when its bound view is clicked, by calling finish on the
 * activity passed in at construction.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final SleepAnalyzeWebActivity activity;

    CloseClickListener(SleepAnalyzeWebActivity sleepAnalyzeWebActivity) {
        this.activity = sleepAnalyzeWebActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
