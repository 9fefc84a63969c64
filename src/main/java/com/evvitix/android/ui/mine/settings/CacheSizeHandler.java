/*
 * Runs on the thread that created it and writes the cache total, sent by calculateCacheSize as a
 * Long byte count, into the cache row as megabytes.
 */
package com.evvitix.android.ui.mine.settings;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.evvitix.android.R;

class CacheSizeHandler extends Handler {

    final SettingsActivity activity;

    CacheSizeHandler(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Bytes become megabytes by dividing by 1024 twice, then print with two decimals, for
        // example 5242880 becomes 5.00.
        float size = ((Long) msg.obj).longValue() * 1.0f / 1024 / 1024;
        ((TextView) activity.findViewById(R.id.cache_text)).setText(activity.getString(R.string.cache_title_status, String.format("%.2f", size)));
    }
}
