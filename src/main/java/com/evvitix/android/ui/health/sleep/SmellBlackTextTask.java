/*
 * Shows a toast built from the smell_mode_running string, with SmellBlackActivity's current mode
 * label as its format argument.
 */
package com.evvitix.android.ui.health.sleep;

import com.evvitix.android.R;

final class SmellBlackTextTask implements Runnable {
    final SmellBlackActivity activity;

    SmellBlackTextTask(SmellBlackActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SmellBlackActivity smellBlackActivity = this.activity;
        smellBlackActivity.showToast(smellBlackActivity.getString(R.string.smell_mode_running, SmellBlackActivity.getModeLabelOf(smellBlackActivity)));
    }
}
