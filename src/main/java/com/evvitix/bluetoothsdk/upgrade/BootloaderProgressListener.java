package com.evvitix.bluetoothsdk.upgrade;

import android.os.Handler;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import app.bluetooth.util.BluetoothLog;

/**
 * Listens during the first (bootloader) DFU stage. Its progress fills 0 to 50 percent of the
 * combined total.
 */
class BootloaderProgressListener implements DfuProgressListener {

    final DfuUpgradeTask owner;

    BootloaderProgressListener(DfuUpgradeTask owner) {
        this.owner = owner;
    }

    @Override
    public void onDeviceConnected(String s) {
        BluetoothLog.log("WenNordicWithBootloaderDFU", "bootloader onDeviceConnected " + s);
    }

    @Override
    public void onDeviceConnecting(String s) {
    }

    @Override
    public void onDeviceDisconnected(String s) {
        BluetoothLog.log("WenNordicWithBootloaderDFU", "bootloader onDeviceDisconnected " + s);
    }

    @Override
    public void onDeviceDisconnecting(String s) {
    }

    @Override
    public void onDfuAborted(String s) {
        BluetoothLog.log("WenNordicWithBootloaderDFU", "bootloader onDfuAborted " + s);
    }

    @Override
    public void onDfuCompleted(String s) {
        BluetoothLog.log("WenNordicWithBootloaderDFU", "bootloader onDfuCompleted");
        // The second-stage listener is registered before reconnecting, and connected = true maps
        // its progress to 50 to 100 percent.
        DfuServiceListenerHelper.registerProgressListener(owner.context, owner.dfuListener);
        owner.connected = true;
        owner.keepBond = false;
        owner.taskCallback.connect();

        Handler handler = new Handler();
        // Restarting 4 seconds later gives the reconnect time before the restart command is sent.
        handler.postDelayed(new RestartRunnable(this), 4000);
    }

    @Override
    public void onDfuProcessStarted(String s) {
    }

    @Override
    public void onDfuProcessStarting(String s) {
    }

    @Override
    public void onEnablingDfuMode(String s) {
    }

    @Override
    public void onError(String s, int i, int i1, String s1) {
        BluetoothLog.log("WenNordicWithBootloaderDFU", "bootloader onError：" + s1 + "，errorType：" + i1);
        // On error, the device is scanned for again with connected false, so the next stage
        // reports raw progress.
        DfuServiceListenerHelper.registerProgressListener(owner.context, owner.dfuListener);
        owner.connected = false;
        owner.keepBond = false;
        owner.startScan();
    }

    @Override
    public void onFirmwareValidating(String s) {
    }

    @Override
    public void onProgressChanged(String s, int i, float v, float v1, int i1, int i2) {
        BluetoothLog.log("WenNordicWithBootloaderDFU", "bootloader onProgressChanged " + i);
        // Example: 60 percent in this stage is reported as 30.
        owner.listener.onProgressChanged(s, i / 2, v, v1, i1, i2);
    }
}
