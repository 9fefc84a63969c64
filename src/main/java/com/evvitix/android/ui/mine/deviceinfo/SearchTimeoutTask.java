package com.evvitix.android.ui.mine.deviceinfo;

import java.util.TimerTask;

/**
 * Posts message 0 to the search list activity when the timer fires.
 */
class SearchTimeoutTask extends TimerTask {


    final DeviceSearchListActivity activity;

    SearchTimeoutTask(DeviceSearchListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        // Message 0 is the timeout signal handled by the activity.
        activity.postMessage(0);
    }
}
