/*
 * A Runnable that sets one string resource on one view of the search list activity.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.widget.TextView;

/**
 * Sets a string resource as the text of one view of the search list on the UI thread.
 */
class TextUpdateTask implements Runnable {
    final DeviceSearchListActivity activity;
    /**
     * The id of the view that receives the text.
     */
    final int resId;
    /**
     * The string resource shown in that view.
     */
    final int msgId;

    TextUpdateTask(DeviceSearchListActivity activity, int resId, int msgId) {
        this.activity = activity;
        this.resId = resId;
        this.msgId = msgId;
    }

    /**
     * resId must name a TextView in the activity's current layout; any other view fails the cast.
     */
    @Override
    public void run() {
        ((TextView) activity.findViewById(resId)).setText(msgId);
    }
}
