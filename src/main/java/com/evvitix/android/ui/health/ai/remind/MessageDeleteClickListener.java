/*
 * Opens the activity's switchDialog and passes iconSwitch.switchValue to showWithColor. If
 * switchDialog is still null, the click does nothing.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

class MessageDeleteClickListener implements View.OnClickListener {
    final RemindMessageActivity activity;

    MessageDeleteClickListener(RemindMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.switchDialog != null) {
            activity.switchDialog.showWithColor(activity.iconSwitch.switchValue);
        }
    }
}
