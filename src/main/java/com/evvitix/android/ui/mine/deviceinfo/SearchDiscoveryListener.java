/*
 * Receives scan callbacks and updates the activity's shared state: the searching flag, the tip
 * timer, the pending timeout and the list and empty views. A successful start arms the timeout
 * runnable, and a failure or stop cancels it, so at most one timeout is pending.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.view.View;

import com.evvitix.android.R;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.manager.DiscoveryListener;

/**
 * Scan events of the search list: found devices that the user has not bound yet join the list;
 * the scan start and stop switch the screen between searching and idle.
 */
class SearchDiscoveryListener implements DiscoveryListener {
    final DeviceSearchListActivity activity;

    SearchDiscoveryListener(DeviceSearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceDiscovered(DeviceInfo device) {
        // Devices already bound by this user (same serial number) are not offered again.
        if (device.getSerialNumber() != null && activity.snList.contains(device.getSerialNumber())) {
            return;
        }
        // The serial-number filter runs on the callback's thread, but adapter and view changes are
        // moved to the UI thread.
        activity.runOnUiThread(() -> {
            // Repeated reports of the same device go through addOrUpdateItem rather than a plain
            // add.
            activity.deviceAdapter.addOrUpdateItem(device);
            activity.setVisibilityById(R.id.listview, View.VISIBLE);
            activity.setVisibilityById(R.id.layout_noData, View.GONE);
        });
    }

    @Override
    public void onDiscoverySucceeded() {
        activity.searching = true;
        DeviceSearchListActivity.applyScanState(activity, true);
        activity.startTimer();
        // Removing before posting keeps a restarted scan to one timeout, counted from the latest
        // start.
        activity.mainHandler.removeCallbacks(activity.timeoutRunnable);
        activity.mainHandler.postDelayed(activity.timeoutRunnable, activity.scanTimeout);
    }

    @Override
    public void onDiscoveryFailed() {
        activity.searching = false;
        activity.stopTimer();
        // Cancels the pending timeout, because the scan has already ended.
        activity.mainHandler.removeCallbacks(activity.timeoutRunnable);
        // Leaving the screen stops the scan too; the views are not updated then.
        if (!activity.exiting) {
            DeviceSearchListActivity.applyScanState(activity, false);
            // The empty view replaces the list only if no device was added during the scan.
            if (activity.deviceAdapter.getCount() == 0) {
                activity.setVisibilityById(R.id.listview, View.GONE);
                activity.setVisibilityById(R.id.layout_noData, View.VISIBLE);
            }
        }
    }
}
