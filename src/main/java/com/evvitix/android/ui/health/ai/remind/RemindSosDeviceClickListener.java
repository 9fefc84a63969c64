/*
 * Handles the device row on the SOS screen. With no saved devices, it opens the device search
 * screen. Otherwise it asks the Bluetooth manager to request that Bluetooth be turned on.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.content.Intent;
import android.view.View;

import app.bluetooth.manager.WenBluetoothManager;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.ui.mine.deviceinfo.DeviceSearchListActivity;
import com.evvitix.android.utils.AppDataCache;

import java.util.List;

class RemindSosDeviceClickListener implements View.OnClickListener {
   
   final RemindSOSActivity activity;
   
   RemindSosDeviceClickListener(RemindSOSActivity activity) {
      this.activity = activity;
   }
   
   @Override
   public void onClick(View view) {
      List<UserProd> prodList = AppDataCache.getUserProdList(activity);
      
      // A null list and an empty list are treated alike, and return before any Bluetooth call.
      if (prodList == null || prodList.size() == 0) {
         Intent intent = new Intent(activity, DeviceSearchListActivity.class);
         activity.startActivity(intent);
         return;
      }
      
      WenBluetoothManager deviceManager = WenBluetoothManager.getInstance();
      deviceManager.requestEnableBluetooth();
   }
}
