/*
 * Routes a click by the user's cached product list. With no list, or an empty one, it opens
 * DeviceSearchListActivity. Otherwise it asks WenBluetoothManager to request that Bluetooth be
 * enabled.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.content.Intent;
import android.view.View;

import app.bluetooth.manager.WenBluetoothManager;
import com.evvitix.android.ui.mine.deviceinfo.DeviceSearchListActivity;
import com.evvitix.android.utils.AppDataCache;

import java.util.List;

class MessageDeviceClickListener implements View.OnClickListener {
    final RemindMessageActivity activity;

    MessageDeviceClickListener(RemindMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        List list = AppDataCache.getUserProdList(activity);
        // A null list is treated the same as an empty one, so both lead to the search screen.
        if (list == null || list.size() == 0) {
            activity.startActivity(new Intent(activity, DeviceSearchListActivity.class));
        } else {
            WenBluetoothManager.getInstance().requestEnableBluetooth();
        }
    }
}
