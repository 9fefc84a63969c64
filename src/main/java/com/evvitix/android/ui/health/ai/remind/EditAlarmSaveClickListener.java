/*
 * Starts EditAlarmActivity's save flow from the save control, with the call placed in
 * DebouncedClickListener's onSafeClick hook. All of the save logic lives in the activity.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

public final class EditAlarmSaveClickListener extends DebouncedClickListener {
    final EditAlarmActivity activity;

    EditAlarmSaveClickListener(EditAlarmActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View view) {
        activity.saveAlarm();
    }
}
