/*
 * Sets what the device button does on the on-call screen: if at least one product is cached for
 * the user, it asks to enable Bluetooth; otherwise it opens the device search list.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.content.Intent;
import android.view.View;

import com.evvitix.android.ui.mine.deviceinfo.DeviceSearchListActivity;
import com.evvitix.android.utils.AppDataCache;

import app.bluetooth.manager.WenBluetoothManager;

import java.util.List;

class DeviceSearchClickListener implements View.OnClickListener
{
  final RemindOnCallActivity activity;
  
  DeviceSearchClickListener(RemindOnCallActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    List prodList = AppDataCache.getUserProdList(activity);
    // A null list and an empty list are treated the same and both lead to the search screen.
    if ((prodList != null) && (prodList.size() != 0)) {
      WenBluetoothManager.getInstance().requestEnableBluetooth();
    } else {
      activity.startActivity(new Intent(activity, DeviceSearchListActivity.class));
    }
  }
}
