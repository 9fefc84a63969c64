/*
 * Stops the shared SmellTimer, then re-enables SmellBlackActivity's controls and marks its smell
 * state inactive, in that order.
 */
package com.evvitix.android.ui.health.sleep;

import com.evvitix.android.server.SmellTimer;

final class SmellBlackLoadTask implements Runnable {
    final SmellBlackActivity activity;

    SmellBlackLoadTask(SmellBlackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SmellTimer.getInstance().stop();
        SmellBlackActivity.setControlsEnabled(this.activity, true);
        SmellBlackActivity.setSmellActive(this.activity, false);
    }
}
