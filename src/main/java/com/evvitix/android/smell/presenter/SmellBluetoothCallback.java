/*
 * Listens to Bluetooth client events and acts only for the owner's device address, passing
 * readings and connection drops to the owner's view.
 */
package com.evvitix.android.smell.presenter;

import com.evvitix.android.base.EmptyDrmSessionListener;
import com.evvitix.android.smell.contract.SmellView;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SmellBluetoothCallback extends EmptyDrmSessionListener {
    SmellBluetoothCallback(SmellPresenter p) {
        super();
        owner = p;
    }

    final SmellPresenter owner;

    @Override
    public void onClientData(BleDeviceClient client, int type, String data, DeviceInfo device) {
        super.onClientData(client, type, data, device);
        String address = device != null ? device.getMacAddress() : null;
        // The address comparison is case-sensitive. Data from the owner's device shows it as
        // connecting and marks it not connected.
        if (StringsKt.equals(address,this.owner.getMac(), false)) {
            this.owner.getView().showConnecting();
            this.owner.setConnected(false);
        }
    }

    @Override
    public void onClientDisconnected(BleDeviceClient client, DeviceInfo device) {
        super.onClientDisconnected(client, device);
        WenBluetoothManager manager = this.owner.getBluetoothManager();
        if (manager != null) {
            // The owner's device is paused on any client disconnect, whichever device
            // disconnected.
            manager.pauseClient(this.owner.getMac());
        }

    }

    @Override
    public void onDeviceValue(DeviceInfo device, int value) {
        super.onDeviceValue(device, value);
        String address = device != null ? device.getMacAddress() : null;
        // If device is null, the address is null, so it matches only a null owner mac, and then
        // throwNpe raises.
        if (StringsKt.equals(address,this.owner.getMac(), false)) {
            SmellView view = this.owner.getView();
            if (device == null) {
                Intrinsics.throwNpe();
            }
            String name = device.getName();
            Intrinsics.checkExpressionValueIsNotNull(name, "device!!.name");
            // Passes the reading together with the device name.
            view.onDeviceFound(value, name);
        }
    }
}
