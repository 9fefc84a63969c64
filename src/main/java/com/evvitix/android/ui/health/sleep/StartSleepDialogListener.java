package com.evvitix.android.ui.health.sleep;

import android.content.DialogInterface;

import com.evvitix.android.utils.AppDataCache;

final class StartSleepDialogListener implements DialogInterface.OnClickListener {
    final /* synthetic */ StartSleepActivity this$0;

    StartSleepDialogListener(StartSleepActivity startSleepActivity) {
        this.this$0 = startSleepActivity;
    }

    /**
     * Clearing the start time to 0 ends the recorded sleep session before closing.
     */
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppDataCache.saveStartSleepTime(this.this$0, 0L);
        this.this$0.finish();
    }
}
