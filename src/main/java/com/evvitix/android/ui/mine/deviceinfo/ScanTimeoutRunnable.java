/*
 * Posted with a delay by SearchDiscoveryListener when a scan starts; when it runs, it stops the
 * scan through the activity's manager.
 */
package com.evvitix.android.ui.mine.deviceinfo;

/**
 * Ends the scan of the search list when its time is up.
 */
class ScanTimeoutRunnable implements Runnable {
    final DeviceSearchListActivity activity;

    ScanTimeoutRunnable(DeviceSearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.manager.stopScan();
    }
}
