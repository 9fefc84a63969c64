/*
 * Turns on edit mode in RemindOnCallActivity and rebuilds its state through initAppState. It does
 * this only when vipContacts holds at least one entry; with an empty list the click is ignored.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

class OnCallStartClickListener implements View.OnClickListener {
    final RemindOnCallActivity activity;

    OnCallStartClickListener(RemindOnCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.vipContacts.size() <= 0) {
            return;
        }
        activity.editMode = true;
        activity.initAppState();
    }
}
