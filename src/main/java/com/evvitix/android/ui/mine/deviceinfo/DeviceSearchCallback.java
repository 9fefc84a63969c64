/*
 * Listens for client events while the search list has a device selected and acts only on those
 * whose MAC matches that selection. A client data event toasts a timeout message for event -2 or a
 * failure message otherwise, then clears the selection. A client disconnected event opens
 * DeviceConfirmBindActivity and closes the list. A device disconnected event clears the selection
 * if it matches. Clearing always goes through ClearSelectionTask on the UI thread.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.action.DeviceActions;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.base.EmptyDrmSessionListener;

/**
 * Handles the connection events of the device selected in the search list.
 */
class DeviceSearchCallback extends EmptyDrmSessionListener {


    final DeviceSearchListActivity activity;

    DeviceSearchCallback(DeviceSearchListActivity activity) {
        super();
        this.activity = activity;
    }

    private void notifyOnUiThread(DeviceInfo device) {
        activity.runOnUiThread(new ClearSelectionTask(this, device));
    }

    /**
     * Returns false when either side is null, so events that arrive after the selection is cleared
     * are ignored.
     */
    final boolean isCurrentDevice(DeviceInfo device) {
        return activity.selectedDevice != null && device != null
                && activity.selectedDevice.getMacAddress().equals(device.getMacAddress());
    }

    @Override
    public void onClientData(BleDeviceClient client, int event, String data, DeviceInfo device) {
        if (this.isCurrentDevice(client.getDevice())) {
            LogUtils.a("onConnectFailed = " + client.getDevice().toString());
            activity.showToastRes(event == -2 ? R.string.device_connect_timeout : R.string.device_connect_failed);
            this.notifyOnUiThread(client.getDevice());
        }
    }

    @Override
    public void onClientConnected(BleDeviceClient client, DeviceInfo device) {
        LogUtils.a("onConnectStart = " + client.getDevice().toString());
    }

    @Override
    public void onDeviceAdvertise(DeviceInfo device, DeviceActions.ClickType action) {
        LogUtils.a("onReceivedAction = " + action.toString());
    }

    @Override
    public void onClientDisconnected(BleDeviceClient client, DeviceInfo device) {
        LogUtils.a("onConnectSuccess = " + client.getDevice().toString());
        if (this.isCurrentDevice(client.getDevice()) ){
            // isSingle is true when the list holds exactly one device, and always for a device in
            // the Ww18 series.
            boolean isSingleDevice = activity.deviceAdapter.getCount() == 1;
           if (client.getDevice().isWw18Series()){
               isSingleDevice = true;
           }
           DeviceConfirmBindActivity.start(activity, client.getDevice().getMacAddress(), isSingleDevice);
            // Finishing the list after starting the confirmation leaves only the confirmation
            // screen on the back stack.
            this.activity.finish();
        }
    }

    @Override
    public void onDeviceDisconnected(DeviceInfo device) {
        LogUtils.a("onInterruptConnect = " + device.toString());
        this.notifyOnUiThread(device);
    }
}
