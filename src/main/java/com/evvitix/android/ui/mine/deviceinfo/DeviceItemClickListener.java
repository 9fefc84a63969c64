/*
 * Passes the tapped row position to connectDevice, but only while no device is selected.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.view.View;
import android.widget.AdapterView;

/**
 * Connects the tapped device of the search list; a tap while a connection is pending is ignored.
 */
class DeviceItemClickListener implements AdapterView.OnItemClickListener {
    final DeviceSearchListActivity activity;

    DeviceItemClickListener(DeviceSearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A non-null selectedDevice marks a connection in progress, so a second tap cannot start
        // another one.
        if (activity.selectedDevice == null) {
            activity.connectDevice(position);
        }
    }
}
