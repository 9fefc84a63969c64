/*
 * Submits the SOS message text by calling the activity's submitExtInfo on each click. The listener
 * holds no state of its own.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

class SosSmsClickListener implements View.OnClickListener {
    final RemindSOSSmsActivity activity;

    SosSmsClickListener(RemindSOSSmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitExtInfo();
    }
}
