/*
 * Picks an upgrade strategy at construction: a DFU-based one if the device reports DFU support,
 * and SpotaUpgrader otherwise. The three public calls are forwarded to that strategy. Only the DFU
 * branch stores the listener in callback, because there progress arrives through
 * DfuListenerBridge, which reads that field. The Spota strategy receives the listener directly
 * instead.
 */
package com.evvitix.bluetoothsdk.upgrade;

import android.app.Activity;

import app.bluetooth.manager.BleDeviceClient;

import no.nordicsemi.android.dfu.DfuProgressListener;

public class FirmwareUpgrader {

	UpgradeListener callback;
	private UpgradeHandler strategy;
	private DfuProgressListener progressListener = new DfuListenerBridge(this);

	public FirmwareUpgrader(String firmwareName, BleDeviceClient client, Activity activity, UpgradeListener listener) {
		if (client.getDevice().isDfuSupported()) {
			this.callback = listener;
			strategy = new DfuUpgrader(firmwareName, client, activity, progressListener);
		} else {
			strategy = new SpotaUpgrader(firmwareName, client, listener);
		}
	}

	public FirmwareUpgrader(String firmwarePath, String bondedFirmwarePath, BleDeviceClient client, Activity activity, UpgradeListener listener) {
		if (client.getDevice().isDfuSupported()) {
			this.callback = listener;
			strategy = new DfuUpgradeTask(firmwarePath, bondedFirmwarePath, client, activity, progressListener);
		} else {
			strategy = new SpotaUpgrader(firmwarePath, client, listener);
		}
	}

	public void abort()
	{
		// abort maps to the strategy's onStart, pause to onFinish and start to onFail.
		strategy.onStart();
	}

	public void pause()
	{
		strategy.onFinish();
	}

	public void start()
	{
		strategy.onFail();
	}

}
