/*
 * A Runnable that applies a stored visibility value, such as View.VISIBLE or View.GONE, to one
 * view found by id.
 */
package com.evvitix.android.ui.mine.deviceinfo;

/**
 * Sets the visibility of one view of the search list on the UI thread.
 */
class VisibilityUpdateTask implements Runnable {
    final DeviceSearchListActivity activity;
    final int resId;
    final int visible;

    VisibilityUpdateTask(DeviceSearchListActivity activity, int resId, int visible) {
        this.activity = activity;
        this.resId = resId;
        this.visible = visible;
    }

    @Override
    public void run() {
        // resId must be in the activity's current layout, because the view is used without a null
        // check.
        activity.findViewById(resId).setVisibility(visible);
    }
}
