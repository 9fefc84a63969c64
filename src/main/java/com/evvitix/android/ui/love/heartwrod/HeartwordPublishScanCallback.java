/*
 * Discovery listener for the publish screen. Each discovered device is added to or updated in the
 * device list adapter. Discovery success and failure turn the activity's scanning flag on and off.
 */
package com.evvitix.android.ui.love.heartwrod;

import com.blankj.utilcode.util.LogUtils;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.manager.DiscoveryListener;

class HeartwordPublishScanCallback implements DiscoveryListener {
   final HeartwordPublishActivity activity;

   HeartwordPublishScanCallback(HeartwordPublishActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onDiscoveryFailed() {
      LogUtils.a("onStopScan");
      activity.setScanning(false);
   }

   @Override
   public void onDeviceDiscovered(DeviceInfo device) {
      activity.deviceAdapter.addOrUpdateItem(device);
   }

   @Override
   public void onDiscoverySucceeded() {
      LogUtils.a("onStartScan");
      activity.setScanning(true);
   }
}
