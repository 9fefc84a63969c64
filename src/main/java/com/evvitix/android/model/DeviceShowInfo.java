/*
 * Public-field view of a device for display, with id, name, MAC address, product type, firmware
 * version, battery, signal and storage path.
 */
package com.evvitix.android.model;

import com.evvitix.android.utils.ProdBluetoothHelper;

public class DeviceShowInfo {
    public String deviceID;
    public String name;
    public String macAddress;
    public int prodType;
    public String version;
    public int electricity;
    public String blackOrWhiteDevice;
    public String storePath;
    public int signal;

    /**
     * 根据固件版本判断是否为 nordic 芯片
     */
    public boolean isNordic(){
        // A null version yields false without calling ProdBluetoothHelper; otherwise the chip
        // decision comes from its companion's isNordic.
        if (version == null) return false;
        ProdBluetoothHelper.Companion companion = ProdBluetoothHelper.Companion;
        return companion.isNordic(version);
    }
}
