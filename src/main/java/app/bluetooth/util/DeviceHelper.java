/*
 * Bond calls check the bond state first. Sync is tracked by address in a set, so a second
 * startSync or stopSync for the same device changes nothing and logs nothing. A null device is
 * ignored by every method.
 */
package app.bluetooth.util;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Bonding and data sync of watch-series devices (WW-W18/W19), which pair with the phone as well as
 * talking GATT. Calls are repeated by the client on connect and on every firmware reply, so each
 * one does nothing when the device is already in that state.
 */
public class DeviceHelper {
    private final Context context;
    /**
     * Addresses of devices between startSync and stopSync; only membership is kept.
     */
    private final Set<String> syncing = new HashSet<>();

    public DeviceHelper(Context context) {
        this.context = context;
    }

    public void bindDevice(BluetoothDevice device) {
        // Only BOND_NONE starts bonding, so a device that is bonding or bonded is left alone;
        // createBond returns at once and pairing completes later.
        if (device != null && device.getBondState() == BluetoothDevice.BOND_NONE) {
            BluetoothLog.log("DeviceHelper", "createBond " + device.getAddress());
            device.createBond();
        }
    }

    public void unbindDevice(BluetoothDevice device) {
        if (device == null || device.getBondState() == BluetoothDevice.BOND_NONE) {
            return;
        }
        // The method is looked up and called by reflection; a missing method or a throw from it is
        // logged and otherwise ignored.
        try {
            // removeBond is hidden in the SDK.
            device.getClass().getMethod("removeBond").invoke(device);
        } catch (Exception e) {
            BluetoothLog.log("DeviceHelper", "removeBond failed " + e);
        }
    }

    public void startSync(BluetoothDevice device) {
        // Set.add returns false for an address already present, which suppresses the duplicate.
        if (device != null && syncing.add(device.getAddress())) {
            BluetoothLog.log("DeviceHelper", "startSync " + device.getAddress());
        }
    }

    public void stopSync(BluetoothDevice device) {
        if (device != null && syncing.remove(device.getAddress())) {
            BluetoothLog.log("DeviceHelper", "stopSync " + device.getAddress());
        }
    }
}
