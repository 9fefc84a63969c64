/*
 * Adapts DFU library progress events into the owning FirmwareUpgrader's UpgradeListener. Progress,
 * completion and errors are forwarded, and every other event is ignored. Each forwarded event
 * reads owner.callback, so that field must be set before the DFU reports anything.
 */
package com.evvitix.bluetoothsdk.upgrade;

import app.bluetooth.util.BluetoothLog;

import no.nordicsemi.android.dfu.DfuProgressListener;

class DfuListenerBridge implements DfuProgressListener {

    final FirmwareUpgrader owner;

    DfuListenerBridge(FirmwareUpgrader owner) {
        this.owner = owner;
    }

    @Override
    public void onDeviceConnecting(String deviceAddress) {

    }

    @Override
    public void onDeviceConnected(String deviceAddress) {

    }

    @Override
    public void onDfuProcessStarting(String deviceAddress) {

    }

    @Override
    public void onDfuProcessStarted(String deviceAddress) {

    }

    @Override
    public void onEnablingDfuMode(String deviceAddress) {

    }

    @Override
    public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
        // The library reports whole percents, and dividing by 100 turns them into a fraction, so
        // 45 becomes 0.45 in both the log and the callback.
        BluetoothLog.log("rogue", "percent=" + (double) percent / 100);
        this.owner.callback.onProgress((double) percent / 100);
    }

    @Override
    public void onFirmwareValidating(String deviceAddress) {

    }

    @Override
    public void onDeviceDisconnecting(String deviceAddress) {

    }

    @Override
    public void onDeviceDisconnected(String deviceAddress) {

    }

    @Override
    public void onDfuCompleted(String deviceAddress) {
        this.owner.callback.onSuccess();
    }

    @Override
    public void onDfuAborted(String deviceAddress) {

    }

    @Override
    public void onError(String deviceAddress, int error, int errorType, String message) {
        // Only the error code and message reach the listener; errorType and the device address are
        // dropped.
        this.owner.callback.onStateChanged(error, message);
    }
}
