/*
 * Handles events from the bootloader stage of a Nordic DFU run owned by a DfuUpgradeTask. It
 * halves progress so this stage fills 0 to 50 percent of what the owner's listener sees. On
 * completion or error it registers the owner's dfuListener with DfuServiceListenerHelper and sets
 * the owner's connected and keepBond flags, which DfuProgressForwarder and DfuSessionScanCallback
 * read. Completion then calls the owner's connect callback and runs RestartRunnable 4000 ms later,
 * while an error goes straight back to the owner's scan.
 */
package com.evvitix.bluetoothsdk.upgrade;

import android.os.Handler;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import app.bluetooth.util.BluetoothLog;

class BootloaderProgressListener implements DfuProgressListener {

    final DfuUpgradeTask owner;

    BootloaderProgressListener(DfuUpgradeTask owner) {
        this.owner = owner;
    }

    @Override
    public void onDeviceConnected(String deviceAddress) {
        BluetoothLog.log("WenNordicWithBootloaderDFU", "bootloader onDeviceConnected " + deviceAddress);
    }

    @Override
    public void onDeviceConnecting(String deviceAddress) {
    }

    @Override
    public void onDeviceDisconnected(String deviceAddress) {
        BluetoothLog.log("WenNordicWithBootloaderDFU", "bootloader onDeviceDisconnected " + deviceAddress);
    }

    @Override
    public void onDeviceDisconnecting(String deviceAddress) {
    }

    @Override
    public void onDfuAborted(String deviceAddress) {
        BluetoothLog.log("WenNordicWithBootloaderDFU", "bootloader onDfuAborted " + deviceAddress);
    }

    @Override
    public void onDfuCompleted(String deviceAddress) {
        BluetoothLog.log("WenNordicWithBootloaderDFU", "bootloader onDfuCompleted");
        // Registers the owner's dfuListener so it receives the events of the next DFU session.
        DfuServiceListenerHelper.registerProgressListener(owner.context, owner.dfuListener);
        // Setting connected to true makes DfuProgressForwarder place the next session's progress
        // in the 50 to 100 range. Setting keepBond to false makes DfuSessionScanCallback post
        // message code 1.
        owner.connected = true;
        owner.keepBond = false;
        owner.taskCallback.connect();

        Handler handler = new Handler();
        // After 4000 ms RestartRunnable sends the restart command and starts the owner's scan. new
        // Handler() uses the looper of the thread that delivers this callback.
        handler.postDelayed(new RestartRunnable(this), 4000);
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
        BluetoothLog.log("WenNordicWithBootloaderDFU", "bootloader onError：" + message + "，errorType：" + errorType);
        DfuServiceListenerHelper.registerProgressListener(owner.context, owner.dfuListener);
        // With connected false, DfuProgressForwarder reports the next session's percent unchanged
        // instead of offsetting it by 50.
        owner.connected = false;
        owner.keepBond = false;
        owner.startScan();
    }

    @Override
    public void onFirmwareValidating(String deviceAddress) {
    }

    @Override
    public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
        BluetoothLog.log("WenNordicWithBootloaderDFU", "bootloader onProgressChanged " + percent);
        // Integer halving maps 0 to 100 onto 0 to 50; for example, 75 becomes 37.
        owner.listener.onProgressChanged(deviceAddress, percent / 2, speed, avgSpeed, currentPart, partsTotal);
    }
}
