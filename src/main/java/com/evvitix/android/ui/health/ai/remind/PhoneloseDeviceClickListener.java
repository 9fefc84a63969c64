/*
 * Device-row click handler for RemindPhoneloseActivity. If no user products are cached, it opens
 * the device search screen and returns early. Otherwise it asks the Bluetooth manager singleton to
 * enable Bluetooth.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.content.Intent;
import android.view.View;

import com.evvitix.android.ui.mine.deviceinfo.DeviceSearchListActivity;
import com.evvitix.android.utils.AppDataCache;

import java.util.List;

import app.bluetooth.manager.WenBluetoothManager;

class PhoneloseDeviceClickListener implements View.OnClickListener {
    final RemindPhoneloseActivity activity;
    PhoneloseDeviceClickListener(RemindPhoneloseActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        List prodInfoBeans = (List) AppDataCache.getUserProdList(activity);
        // A null cache and an empty list are treated the same, so a missing cache also leads to
        // the search screen.
        if (prodInfoBeans == null || prodInfoBeans.size() == 0) {
            activity.startActivity(new Intent(activity, DeviceSearchListActivity.class));
            return;
        }
            WenBluetoothManager bluetoothController = WenBluetoothManager.getInstance();
            bluetoothController.requestEnableBluetooth();
    }
}
