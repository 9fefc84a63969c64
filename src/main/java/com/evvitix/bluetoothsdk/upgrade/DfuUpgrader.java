/*
 * Runs a Nordic DFU upgrade from a zip file. It first sends a restart command over the existing
 * BLE connection, then scans for the same device and starts DfuService at the address that device
 * advertises. onFail begins this sequence. DfuUpgradeScanCallback detects the device and posts to
 * DfuHandler, which runs on the main looper, stops the scan and launches the service. Progress
 * goes to the listener registered in the constructor, and onStart aborts the running session
 * through the controller that DfuHandler stores.
 */
package com.evvitix.bluetoothsdk.upgrade;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import no.nordicsemi.android.dfu.DfuController;
import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import bluetooth.command.Command;
import bluetooth.command.SimpleCommand;
import app.bluetooth.manager.BleDeviceClient;

public class DfuUpgrader extends UpgradeHandler {
    BluetoothAdapter.LeScanCallback scanCallback;
    BleDeviceClient connection;

    private Context context;
    boolean deviceFound = false;
    private String zipPath;
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    private DfuProgressListener progressListener;
    DfuController controller;
    private DfuServiceInitiator initiator;
    DfuHandler handler;

    private final static char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * Masks each byte to 0 to 255 and splits it into high and low nibbles, giving two uppercase
     * hex digits per byte; for example, {0x1F, 0xA0} becomes 1FA0.
     */
    final String bytesToHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];

        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xff;
            chars[i * 2] = HEX[v >>> 4];
            chars[i * 2 + 1] = HEX[v & 15];
        }

        return new String(chars);
    }

    DfuUpgrader(String zipPath, BleDeviceClient device, Context context, DfuProgressListener listener) {
        scanCallback = new DfuUpgradeScanCallback(this);

        this.context = context;
        this.zipPath = zipPath;
        this.connection = device;

        // Registering with DfuServiceListenerHelper lets the service's progress and state events
        // reach this listener.
        DfuServiceListenerHelper.registerProgressListener(context, listener);
        progressListener = listener;

        // DfuHandler is bound to the main looper, so it runs on the main thread whichever thread
        // delivers the scan results.
        handler = new DfuHandler(context.getMainLooper());
    }

    private void startScan() {
        // The adapter is fetched here, so bluetoothAdapter is set only once a scan has begun; the
        // stopLeScan call in DfuHandler relies on that.
        bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();

        bluetoothAdapter.startLeScan(scanCallback);
    }

    @Override
    public void onStart() {
        // controller is assigned only in DfuHandler, after a matching device was found and the
        // service started.
        controller.abort();
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onFail() {
        // The restart command goes out before the scan starts. The scan then looks for the same
        // device by its embedded MAC and serial number.
        Command restartCommand = new SimpleCommand.Builder((byte) 0x82, (byte) 0x0A).build();
        connection.executeCommand(restartCommand);

        startScan();
    }

    class DfuHandler extends Handler {
        public DfuHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);

            if (message.what == 1) {
                // Stopping the scan first prevents further results from arriving while the DFU
                // session starts.
                bluetoothAdapter.stopLeScan(scanCallback);

                Bundle bundle = message.getData();

                String mac = bundle.getString("mac");
                String name = bundle.getString("name");

                // The service connects to the address taken from the scan result, not the
                // connection's MAC, and runs in the background with notifications disabled.
                initiator = new DfuServiceInitiator(mac)
                        .setDeviceName(name)
                        .setForeground(false)
                        .setKeepBond(false)
                        .setDisableNotification(true);

                initiator.setZip(zipPath);

                controller = initiator.start(context, DfuService.class);

                // Clearing deviceFound lets a later scan, for instance one started by another
                // onFail call, match the device again.
                deviceFound = false;
            }
        }
    }
}
