/*
 * A dialog button handler that saves 0 as the start sleep time through AppDataCache, then finishes
 * the start sleep activity. The clicked button index is ignored.
 */
package com.evvitix.android.ui.health.sleep;

import android.content.DialogInterface;

import com.evvitix.android.utils.AppDataCache;

final class StartSleepDialogListener implements DialogInterface.OnClickListener {
    final /* synthetic */ StartSleepActivity activity;

    StartSleepDialogListener(StartSleepActivity startSleepActivity) {
        this.activity = startSleepActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        AppDataCache.saveStartSleepTime(this.activity, 0L);
        this.activity.finish();
    }
}
