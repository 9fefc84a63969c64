/*
 * Drives a DFU firmware update for a BLE device in stages. onFail registers a progress listener,
 * sends one command through the client and starts an LE scan with scanCallback. DfuStartHandler
 * runs on the main looper, stops that scan and launches the DFU service. Message 1 launches it
 * with the first zip without the bond, and message 2 with the second zip keeping the bond.
 * handleMessage uses the adapter that startScan sets, so the scan must start before any message
 * arrives. onStart aborts through the controller saved by the last launch.
 */
package com.evvitix.bluetoothsdk.upgrade;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.bluetooth.manager.BleDeviceClient;
import bluetooth.command.SimpleCommand;
import bluetooth.command.Command;

import no.nordicsemi.android.dfu.DfuController;
import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

public class DfuUpgradeTask extends UpgradeHandler {
	private String firmwarePath;
	private String bondFirmwarePath;

	private BluetoothManager bluetoothManager;
	private BluetoothAdapter bluetoothAdapter;
	private DfuServiceInitiator initiator;
	BleDeviceClient taskCallback;
	Context context;
	DfuProgressListener listener;
	DfuController controller;
	DfuStartHandler handler;
	/**
	 * Both handler branches reset started to false and record in keepBond which firmware stage was
	 * launched.
	 */
	boolean started = false;
	boolean keepBond = false;
	boolean connected = false;
	BluetoothAdapter.LeScanCallback scanCallback = new DfuSessionScanCallback(this);

	private DfuProgressListener registeredListener = new BootloaderProgressListener(this);
	DfuProgressListener dfuListener = new DfuProgressForwarder(this);


	private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
	/**
	 * Writes two uppercase hex digits per byte, high nibble first. Masking with 255 makes negative
	 * bytes positive, so byte -1 gives "FF" and 0x3A gives "3A".
	 */
	final String bytesToHex(byte[] bytes) {
		char[] hex = new char[bytes.length * 2];

		for(int i = 0; i < bytes.length; ++i) {
			int value = bytes[i] & 255;
			hex[i * 2] = HEX_DIGITS[value >>> 4];
			hex[i * 2 + 1] = HEX_DIGITS[value & 15];
		}

		return new String(hex);
	}
	// Message 1 starts the DFU with the first firmware without keeping the bond,
	// message 2 starts it with the second firmware and keeps the bond.
	class DfuStartHandler extends Handler {
		public DfuStartHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Stops the scan first so it does not keep running once a device has been handed to
			// the DFU service.
			bluetoothAdapter.stopLeScan(scanCallback);
			if (msg.what == 1) {
				Bundle bundle = msg.getData();
				initiator = new DfuServiceInitiator(bundle.getString("mac")).
						setDeviceName(bundle.getString("name")).
						setForeground(false).
						setKeepBond(false).
						setDisableNotification(true);
				initiator.setZip(firmwarePath);
				// The returned controller is kept so onStart can abort this run.
				controller = initiator.start(context, DfuService.class);

				started = false;
				keepBond = false;
			} else if (msg.what == 2){
				Bundle bundle = msg.getData();
				initiator = new DfuServiceInitiator(bundle.getString("mac")).
						setDeviceName(bundle.getString("name")).
						setForeground(false).
						setKeepBond(true).
						setDisableNotification(true);
				initiator.setZip(bondFirmwarePath);
				controller = initiator.start(context, DfuService.class);

				started = false;
				keepBond = true;
			}
		}


	}

	DfuUpgradeTask(String firmwarePath, String bondedFirmwarePath, BleDeviceClient client, Context context,
				   DfuProgressListener listener) {
		this.context = context;
		this.firmwarePath = firmwarePath;
		this.bondFirmwarePath = bondedFirmwarePath;
		this.taskCallback = client;
		this.listener = listener;
		// Bound to the main looper, so DFU launches run on the main thread whichever thread posts
		// the message.
		handler = new DfuStartHandler(context.getMainLooper());
	}
    final void startScan() {
        bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        bluetoothAdapter.startLeScan(scanCallback);
    }

	@Override
	public void onStart() {
		controller.abort();
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onFail() {
		// Registered before the command is sent and the scan starts, so it is in place for any DFU
		// the scan leads to.
		DfuServiceListenerHelper.registerProgressListener(context, registeredListener);
		keepBond = true;
		// Builds a single command from two fixed bytes and sends it as a one-element batch.
		Command command = new SimpleCommand.Builder((byte)0x82, (byte)0x0a).build();
		taskCallback.executeCommand(new Command[]{command});
		startScan();
	}

}
