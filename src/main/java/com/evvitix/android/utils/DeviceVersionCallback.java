/*
 * Counts version answers from the connected devices against the number of devices asked, and
 * settles the connect attempt exactly once: on the first Nordic version, or as failure on the last
 * answer. Both counters are arrays owned by the caller, and nCount is read on every answer, so the
 * caller can still fill it in after registering this listener.
 */
package com.evvitix.android.utils;

import com.evvitix.android.base.EmptyDrmSessionListener;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.manager.WenBluetoothManager;
import kotlin.jvm.internal.Ref;

/**
 * Collects the firmware versions that the connected devices report for
 * ProdBluetoothHelper.connectProds: the first Nordic device reports success; when every
 * connected device has answered and none is Nordic, it reports an error. Either way it stops
 * listening.
 */
final class DeviceVersionCallback extends EmptyDrmSessionListener {
    /** Answers received so far. */
    final int[] cCount;
    final ProdBluetoothHelper.ConnectListener connectListener;
    final WenBluetoothManager wenBluetoothManager;
    /** Devices asked for their version. */
    final Ref.ObjectRef<int[]> nCount;

    DeviceVersionCallback(int[] cCount, ProdBluetoothHelper.ConnectListener connectListener,
                          WenBluetoothManager wenBluetoothManager, Ref.ObjectRef<int[]> nCount) {
        this.cCount = cCount;
        this.connectListener = connectListener;
        this.wenBluetoothManager = wenBluetoothManager;
        this.nCount = nCount;
    }

    /** The device's firmware version arrives through onDeviceName. */
    @Override
    public void onDeviceName(DeviceInfo device, String version) {
        // Counted before the checks, so the answer that brings cCount up to nCount decides
        // failure; with nCount 2, a first non-Nordic answer makes 1 and waits, and the second
        // makes 2 and reports onError.
        cCount[0]++;
        if (ProdBluetoothHelper.Companion.isNordic(version)) {
            // Removed before reporting, so later answers cannot produce a second result.
            wenBluetoothManager.removeListener(this);
            connectListener.onSuccess();
        } else if (cCount[0] >= nCount.element[0]) {
            wenBluetoothManager.removeListener(this);
            connectListener.onError();
        }
    }
}
