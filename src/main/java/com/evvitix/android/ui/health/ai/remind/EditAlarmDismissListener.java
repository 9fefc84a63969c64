package com.evvitix.android.ui.health.ai.remind;

import android.content.DialogInterface;

final class EditAlarmDismissListener implements DialogInterface.OnClickListener {
    final EditAlarmActivity activity;

    EditAlarmDismissListener(EditAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Runs the same soft-input check and toggle as the title confirm path, but leaves the title
        // untouched.
        if (com.blankj.utilcode.util.KeyboardUtils.isSoftInputVisible(this.activity)) {
            com.blankj.utilcode.util.KeyboardUtils.toggleSoftInput();
        }
    }
}
