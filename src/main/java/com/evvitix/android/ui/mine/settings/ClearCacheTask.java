/*
 * Deletes every configured cache directory, wipes the stored login and local data, then signals
 * completion through the handler, whose message triggers the recount and toast.
 */
package com.evvitix.android.ui.mine.settings;

import android.os.Handler;

import com.evvitix.android.utils.EvvitixFileUtils;
import com.evvitix.android.utils.colors.AppConfig;

class ClearCacheTask implements Runnable {

    final SettingsActivity activity;

    final Handler handler;

    ClearCacheTask(SettingsActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        String[] dirs = AppConfig.cacheDirNames;
        // A null or empty name list skips deletion, but local data is still cleared and completion
        // still signalled.
        if (dirs != null && dirs.length > 0) {
            for (String dir : dirs) {
                // Writes the activity's shared cacheDir field, which ends up holding the last
                // directory visited.
                activity.cacheDir = EvvitixFileUtils.getEvvitixDir(dir);
                activity.deleteFile(activity.cacheDir);
            }
        }
        activity.clearLocalData();
        // ClearCacheHandler reacts to any message, so the value 10 is not checked there.
        handler.sendEmptyMessage(10);
    }
}
