package com.evvitix.android.ui.health.sleep;

import android.view.View;

import com.evvitix.android.utils.AppDataCache;

final class SnapMusicCloseListener implements View.OnClickListener {
    final /* synthetic */ SnapMusicActivity this$0;

    SnapMusicCloseListener(SnapMusicActivity snapMusicActivity) {
        this.this$0 = snapMusicActivity;
    }

    /**
     * Zeroing the start time clears the saved session before closing.
     */
    public final void onClick(View view) {
        AppDataCache.saveStartSnapTime(this.this$0.context, 0L);
        this.this$0.finish();
    }
}
