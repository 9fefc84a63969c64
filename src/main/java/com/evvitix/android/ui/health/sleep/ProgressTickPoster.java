/*
 * Sends an empty message with what 0 to the activity's handler after a 1000 ms delay, pacing the
 * progress ticks at one per second.
 */
package com.evvitix.android.ui.health.sleep;

final class ProgressTickPoster implements Runnable {
    final /* synthetic */ SnapMusicActivity activity;

    ProgressTickPoster(SnapMusicActivity snapMusicActivity) {
        this.activity = snapMusicActivity;
    }

    public final void run() {
        SnapMusicActivity.getHandler(this.activity).sendEmptyMessageDelayed(0, 1000);
    }
}
