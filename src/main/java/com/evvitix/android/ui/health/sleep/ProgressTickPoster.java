package com.evvitix.android.ui.health.sleep;

final class ProgressTickPoster implements Runnable {
    final /* synthetic */ SnapMusicActivity this$0;

    ProgressTickPoster(SnapMusicActivity snapMusicActivity) {
        this.this$0 = snapMusicActivity;
    }

    /**
     * Schedules one tick a second later; the handler reposts this to keep ticking.
     */
    public final void run() {
        SnapMusicActivity.getHandler(this.this$0).sendEmptyMessageDelayed(0, 1000);
    }
}
