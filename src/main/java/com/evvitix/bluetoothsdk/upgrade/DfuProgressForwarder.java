/*
 * Forwards events from the Nordic DFU service to the owning DfuUpgradeTask's listener and logs
 * each one it handles. Completion and errors pass through unchanged. Progress is rescaled by the
 * owner's connected flag, which BootloaderProgressListener sets: when the flag is true, this
 * session counts as the second half of the upgrade and is reported from 50 to 100. Otherwise the
 * raw percent is passed on. The remaining connection and state events are only logged or ignored.
 */
package com.evvitix.bluetoothsdk.upgrade;

import no.nordicsemi.android.dfu.DfuProgressListener;

import app.bluetooth.util.BluetoothLog;

class DfuProgressForwarder implements DfuProgressListener {

    final DfuUpgradeTask owner;

    DfuProgressForwarder(DfuUpgradeTask owner) {
        this.owner = owner;
    }

    @Override
    public void onDeviceConnected(String deviceAddress) {
        BluetoothLog.log("WenNordicWithBootloaderDFU", "dfu onDeviceConnected " + deviceAddress);
    }

    @Override
    public void onDeviceConnecting(String deviceAddress) {
        BluetoothLog.log("WenNordicWithBootloaderDFU", "dfu onDeviceConnecting " + deviceAddress);
    }

    @Override
    public void onDeviceDisconnected(String deviceAddress) {
        BluetoothLog.log("WenNordicWithBootloaderDFU", "dfu onDeviceDisconnected " + deviceAddress);
    }

    @Override
    public void onDeviceDisconnecting(String deviceAddress) {
        BluetoothLog.log("WenNordicWithBootloaderDFU", "dfu onDeviceDisconnecting " + deviceAddress);

    }

    @Override
    public void onDfuAborted(String deviceAddress) {
        BluetoothLog.log("WenNordicWithBootloaderDFU", "dfu onDfuAborted " + deviceAddress);

    }

    @Override
    public void onDfuCompleted(String deviceAddress) {
        BluetoothLog.log("WenNordicWithBootloaderDFU", "dfu onDfuCompleted ");
        // Only this session's completion reaches the owner's listener. The bootloader stage's
        // completion is handled inside BootloaderProgressListener instead.
        owner.listener.onDfuCompleted(deviceAddress);
    }

    @Override
    public void onDfuProcessStarted(String deviceAddress) {
    }

    @Override
    public void onDfuProcessStarting(String deviceAddress) {
    }

    @Override
    public void onEnablingDfuMode(String deviceAddress) {
    }

    @Override
    public void onError(String deviceAddress, int error, int errorType, String message) {
        BluetoothLog.log("WenNordicWithBootloaderDFU", "dfu onError " + message + "，errorType：" + errorType);
        // The library's error and errorType codes and its message reach the owner's listener
        // unchanged.
        owner.listener.onError(deviceAddress, error, errorType, message);
    }

    @Override
    public void onFirmwareValidating(String deviceAddress) {
    }

    @Override
    public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
        BluetoothLog.log("WenNordicWithBootloaderDFU", "dfu onProgressChanged " + percent);

        // The halved percent is shifted up by 50, so 0 maps to 50 and 100 maps to 100; for
        // example, 40 becomes 70.
        if (owner.connected) {
            owner.listener.onProgressChanged(deviceAddress, percent / 2 + 50, speed, avgSpeed, currentPart, partsTotal);
        } else {
            // When connected is false, for instance after BootloaderProgressListener.onError, the
            // percent is reported on its own 0 to 100 scale.
            owner.listener.onProgressChanged(deviceAddress, percent, speed, avgSpeed, currentPart, partsTotal);
        }
    }
}
