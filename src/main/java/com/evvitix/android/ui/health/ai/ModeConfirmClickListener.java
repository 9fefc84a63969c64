/*
 * Handles the positive dialog button that switches the activity to a chosen mode. It stops any
 * running session before it stores the new mode.
 */
package com.evvitix.android.ui.health.ai;

import android.content.DialogInterface;

import com.evvitix.android.R;

final class ModeConfirmClickListener
        implements DialogInterface.OnClickListener {
    final int mode;
    final SmellWhiteActivity activity;

    ModeConfirmClickListener(SmellWhiteActivity smellWhiteActivity, int mode) {
        activity = smellWhiteActivity;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SmellWhiteActivity.getPresenter(activity).stopSmell();
        SmellWhiteActivity.setMode(activity, mode);
        // Only mode 1 gets a confirmation toast; any other value switches without a message.
        if (mode == 1) {
            activity.showToastRes(R.string.two_fun_open_toast);
        }
    }
}
