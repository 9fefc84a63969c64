/*
 * Turns off edit mode in RemindOnCallActivity and calls initAppState so the screen follows the
 * cleared flag. Unlike the start listener, it has no precondition.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

class OnCallStopClickListener implements View.OnClickListener {
    final RemindOnCallActivity activity;

    OnCallStopClickListener(RemindOnCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.editMode = false;
        activity.initAppState();
    }
}
