package com.evvitix.bluetoothsdk.upgrade;

import no.nordicsemi.android.dfu.DfuProgressListener;

import app.bluetooth.util.BluetoothLog;

/**
 * Forwards DFU callbacks for the later stage. Progress is scaled only after a bootloader stage has
 * run.
 */
class DfuProgressForwarder implements DfuProgressListener {

    final DfuUpgradeTask owner;

    DfuProgressForwarder(DfuUpgradeTask owner) {
        this.owner = owner;
    }

    @Override
    public void onDeviceConnected(String s) {
        BluetoothLog.log("WenNordicWithBootloaderDFU", "dfu onDeviceConnected " + s);
    }

    @Override
    public void onDeviceConnecting(String s) {
        BluetoothLog.log("WenNordicWithBootloaderDFU", "dfu onDeviceConnecting " + s);
    }

    @Override
    public void onDeviceDisconnected(String s) {
        BluetoothLog.log("WenNordicWithBootloaderDFU", "dfu onDeviceDisconnected " + s);
    }

    @Override
    public void onDeviceDisconnecting(String s) {
        BluetoothLog.log("WenNordicWithBootloaderDFU", "dfu onDeviceDisconnecting " + s);

    }

    @Override
    public void onDfuAborted(String s) {
        BluetoothLog.log("WenNordicWithBootloaderDFU", "dfu onDfuAborted " + s);

    }

    @Override
    public void onDfuCompleted(String s) {
        BluetoothLog.log("WenNordicWithBootloaderDFU", "dfu onDfuCompleted ");
        owner.listener.onDfuCompleted(s);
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
        BluetoothLog.log("WenNordicWithBootloaderDFU", "dfu onError " + s1 + "，errorType：" + i1);
        owner.listener.onError(s, i, i1, s1);
    }

    @Override
    public void onFirmwareValidating(String s) {
    }

    @Override
    public void onProgressChanged(String s, int i, float v, float v1, int i1, int i2) {
        BluetoothLog.log("WenNordicWithBootloaderDFU", "dfu onProgressChanged " + i);

        if (owner.connected) {
            // Example: 60 percent becomes 80 overall.
            owner.listener.onProgressChanged(s, i / 2 + 50, v, v1, i1, i2);
        } else {
            owner.listener.onProgressChanged(s, i, v, v1, i1, i2);
        }
    }
}
