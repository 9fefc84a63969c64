/*
 * When tapped, opens the device search screen if the cached list of the user's products is null or
 * empty; otherwise it asks the Bluetooth manager to enable Bluetooth.
 */
package com.evvitix.android.ui.health.ai.amuse.morse;

import android.content.Intent;
import android.view.View;

import app.bluetooth.manager.WenBluetoothManager;
import com.evvitix.android.ui.mine.deviceinfo.DeviceSearchListActivity;
import com.evvitix.android.utils.AppDataCache;

import java.util.List;

class DeviceSearchClickListener implements View.OnClickListener {
    final MorseCodePractiseActivity activity;

    DeviceSearchClickListener(MorseCodePractiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        List userProdList = AppDataCache.getUserProdList(this.activity);
        // A null list and an empty list are handled the same way. In both cases the user has no
        // products yet, so search is offered instead.
        if (userProdList == null || userProdList.size() == 0) {
            this.activity.startActivityForResultAnim(new Intent(this.activity, DeviceSearchListActivity.class));
            // The early return skips the Bluetooth enable request when the search screen has just
            // been launched.
            return;
        }
        WenBluetoothManager.getInstance().requestEnableBluetooth();
    }
}
