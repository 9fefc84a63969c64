/*
 * Opens the activity's title dialog on each click of the view it is attached to, and holds no
 * other logic or state.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

final class EditAlarmClickListener implements View.OnClickListener {
    final EditAlarmActivity activity;

    EditAlarmClickListener(EditAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showTitleDialog();
    }
}
