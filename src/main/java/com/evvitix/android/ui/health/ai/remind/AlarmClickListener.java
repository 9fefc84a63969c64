/*
 * View click listener holding a RemindAlarmActivity. Its onClick body is empty, so a click takes
 * no action.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

class AlarmClickListener implements View.OnClickListener {
    final RemindAlarmActivity activity;
    AlarmClickListener(RemindAlarmActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
