package com.evvitix.android.ui.health.ai.remind;

import android.view.View;

final class EditAlarmClickListener implements View.OnClickListener {
    final EditAlarmActivity activity;

    EditAlarmClickListener(EditAlarmActivity vm) {
        activity = vm;
    }

    @Override
    public final void onClick(View view) {
        activity.showTitleDialog();
    }
}
