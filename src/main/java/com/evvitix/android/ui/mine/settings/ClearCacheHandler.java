/*
 * Finishes a cache clear by starting a fresh size calculation for the cache row and then showing
 * the done toast.
 */
package com.evvitix.android.ui.mine.settings;

import android.os.Handler;
import android.os.Message;

import com.evvitix.android.R;

class ClearCacheHandler extends Handler {

    final SettingsActivity activity;

    ClearCacheHandler(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.calculateCacheSize();
        activity.showToastRes(R.string.clear_cache_done);
    }

}
