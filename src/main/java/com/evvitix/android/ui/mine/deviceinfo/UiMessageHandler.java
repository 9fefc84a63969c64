/*
 * Bound to the main looper, so messages run on the UI thread whichever thread sends them.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evvitix.android.R;

/**
 * Message 0 comes from the search timer every 2 s and cycles the scan tips while searching.
 */
class UiMessageHandler extends Handler {
    final DeviceSearchListActivity activity;

    UiMessageHandler(DeviceSearchListActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages that arrive after searching has ended are ignored, and the tip stays as it is.
        if (msg.what == 0 && activity.searching) {
            activity.elapsedTicks++;
            // Counts ticks and picks the tip by remainder: with three tips, ticks 1, 2, 3 and 4
            // show tips 1, 2, 0 and 1.
            activity.setTextById(R.id.text_searchNum, activity.tipResIds[activity.elapsedTicks % activity.tipResIds.length]);
        }
    }
}
