/*
 * Sets one view's visibility on the activity when run; SettingsDeviceActivity posts it with
 * runOnUiThread, so callers on any thread can change the view.
 */
package com.evvitix.android.ui.mine.deviceinfo;

class VisibilityRunnable implements Runnable {
    final SettingsDeviceActivity activity;
    final int viewId;
    final int visibility;

    VisibilityRunnable(SettingsDeviceActivity activity, int viewId, int visibility) {
        this.activity = activity;
        this.viewId = viewId;
        this.visibility = visibility;
    }

    @Override
    public void run() {
        activity.findViewById(viewId).setVisibility(visibility);
    }
}
