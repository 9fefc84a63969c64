/*
 * Handles the OK button of the device-disconnected dialog: it stops the smell session through the
 * presenter, sets mode 1, then simulates a tap on value3.
 */
package com.evvitix.android.ui.health.sleep;

import android.content.DialogInterface;


final class SmellBlackDisconnectDialogListener implements DialogInterface.OnClickListener {
    final SmellBlackDisconnectRunnable runnable;

    SmellBlackDisconnectDialogListener(SmellBlackDisconnectRunnable smellBlackDisconnectRunnable) {
        this.runnable = smellBlackDisconnectRunnable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SmellBlackActivity.getPresenter(runnable.activity).stopSmell();
        SmellBlackActivity.setMode(runnable.activity, 1);
        // performClick runs whatever click listener value3 has, and at that point the mode is
        // already 1.
        runnable.activity.binding.value3.performClick();
    }
}
