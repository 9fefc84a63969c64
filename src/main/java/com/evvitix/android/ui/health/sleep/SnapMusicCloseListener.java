/*
 * Closes the snap music screen: it writes 0 as the stored snap start time through AppDataCache,
 * then finishes the activity.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import com.evvitix.android.utils.AppDataCache;

final class SnapMusicCloseListener implements View.OnClickListener {
    final /* synthetic */ SnapMusicActivity activity;

    SnapMusicCloseListener(SnapMusicActivity snapMusicActivity) {
        this.activity = snapMusicActivity;
    }

    public final void onClick(View view) {
        AppDataCache.saveStartSnapTime(this.activity.context, 0L);
        this.activity.finish();
    }
}
