/*
 * Bluetooth listener for the device settings page that reacts only to the product it shows,
 * matched by MAC address ignoring case. A battery value triggers a firmware read while no version
 * info is known. The version that is read is shown and checked through the firmwareManager, and
 * the updating flag then stops further reads and checks. Adapter changes reload the page on the UI
 * thread. Data from the device clears the new-version badge and stops status polling.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.view.View;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.manager.BleDeviceClient;
import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.base.EmptyDrmSessionListener;

/**
 * 设备事件监听器（蓝牙回调）
 *
 */
class DeviceEventListener extends EmptyDrmSessionListener {

    final SettingsDeviceActivity activity;

    DeviceEventListener(SettingsDeviceActivity activity) {
        this.activity = activity;
    }

    private boolean isTargetDevice(DeviceInfo sender) {
        // Requires userProd.macAddress to be non-null; a null sender simply does not match.
        return sender != null && activity.userProd.macAddress
                .equalsIgnoreCase(
                        sender.getMacAddress());
    }

    @Override
    public void onAdapterStateChanged(int i) {
        activity.runOnUiThread(new ReloadRunnable(this));
    }

    @Override
    public void onClientData(BleDeviceClient client, int what, String result, DeviceInfo
        device) {
        if (isTargetDevice(client.getDevice())) {
            activity.newVersionInfo = null;
            activity.setViewVisibility(R.id.newversion_image, View.GONE);
            activity.statusPoller.stop();
        }
    }

    @Override
    public void onClientDisconnected(BleDeviceClient client, DeviceInfo device) {
        // When the device shown on this page connects, its client becomes the page's device before
        // polling starts, so later reads go to it.
        if (!isTargetDevice(client.getDevice())) {
            return;
        }
        activity.device = client;
        activity.statusPoller.setDevice(client);
        activity.statusPoller.start(1500, -1);
    }

    @Override
    public void onDeviceValue(DeviceInfo sender, int electricity) {
        if (isTargetDevice(sender)) {
            LogUtils.a("electricity = " + electricity + " , " + sender
                .toString());
            // With electricity at 0 or below no read is started, but the value is still stored and
            // shown below.
            if (electricity > 0 && activity.newVersionInfo == null &&
                !activity.updating && activity.device != null && activity
                .device
                .isConnected()) {
                activity.device.readFirmwareVersion();
            }
            activity.electricity = electricity;
            activity.showElectricity(electricity);
        }
    }

    @Override
    public void onDeviceName(DeviceInfo device, String versionName) {
        if (!isTargetDevice(device) || activity.updating) {
            return;
        }
        activity.pendingVersion = versionName;
        activity.firmwareManager.checkVersion(device.getSerialNumber(),
            device.getMacAddress(), versionName);

        LogUtils.a(new Object[]{"rogue", "onReceivedFirmwareVersion"});
        activity.showFirmwareVersion(versionName);
        // Set after the check, so any later version name for this device returns early while the
        // flag stays true; the flag also blocks the firmware read in onDeviceValue.
        activity.updating = true;

    }
}
