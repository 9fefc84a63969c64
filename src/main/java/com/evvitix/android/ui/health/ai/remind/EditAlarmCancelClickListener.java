/*
 * Closes EditAlarmActivity from DebouncedClickListener's onSafeClick hook rather than a raw
 * onClick. Nothing on the screen is saved by this path.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

public final class EditAlarmCancelClickListener extends DebouncedClickListener {
    final EditAlarmActivity activity;

    EditAlarmCancelClickListener(EditAlarmActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View view) {
        activity.finish();
    }
}
