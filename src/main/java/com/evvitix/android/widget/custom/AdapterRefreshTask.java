/*
 * Runnable that tells the find-device dialog's list adapter its data changed; DeviceStatusCallback
 * posts it to the UI thread.
 */
package com.evvitix.android.widget.custom;

class AdapterRefreshTask implements Runnable {
    final DeviceStatusCallback listener;

    AdapterRefreshTask(DeviceStatusCallback eventListener) {
        this.listener = eventListener;
    }

    @Override
    public void run() {
        this.listener.dialog.adapter.notifyDataSetChanged();
    }
}
