/*
 * Re-enables SmellBlackActivity's controls by calling setControlsEnabled with true each time it
 * runs.
 */
package com.evvitix.android.ui.health.sleep;

final class SmellBlackStartRunnable implements Runnable {
    final SmellBlackActivity activity;

    SmellBlackStartRunnable(SmellBlackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SmellBlackActivity.setControlsEnabled(this.activity, true);
    }
}
