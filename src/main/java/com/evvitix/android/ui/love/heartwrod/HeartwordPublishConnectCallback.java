/*
 * Bluetooth session callback for the publish flow. onClientData is treated as a connection failure
 * and posts the failure task to the UI thread. A device advertisement while the activity is on
 * step 2 reruns device validation. A successful connection sends a default-built command, stores
 * the device on the activity, and posts the task that moves step 1 to step 2.
 */
package com.evvitix.android.ui.love.heartwrod;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.base.EmptyDrmSessionListener;
import com.evvitix.android.utils.DeviceCommandSender;

import bluetooth.command.BaseCommand;
import app.bluetooth.device.DeviceInfo;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.action.DeviceActions;

class HeartwordPublishConnectCallback extends EmptyDrmSessionListener {
    final HeartwordPublishActivity activity;

    HeartwordPublishConnectCallback(HeartwordPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClientData(BleDeviceClient client, int action, String data, DeviceInfo device) {
        LogUtils.a("onConnectFailure");
        // Dialog and toast work is posted through runOnUiThread, since this callback is not
        // guaranteed to be on the main thread.
        activity.runOnUiThread(new HeartwordPublishFailureRunnable(this));
    }

    @Override
    public void onDeviceAdvertise(DeviceInfo device, DeviceActions.ClickType clickType) {
        if (activity.currentStep == 2) {
            activity.validateDevice();
        }
    }

    @Override
    public void onClientConnected(BleDeviceClient client, DeviceInfo device) {
        LogUtils.a("onConnectSuccess");
        DeviceCommandSender.send(client, new BaseCommand.Builder().build());
        // Assigned before the step task is posted, so the step-4 subtitle can later read the
        // device name.
        activity.wenDevice = client.getDevice();
        activity.runOnUiThread(new HeartwordPublishStepRunnable(this));
    }
}
