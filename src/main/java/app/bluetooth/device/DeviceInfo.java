/*
 * Carries a scanned device's MAC address, name, model, serial number, version, click count, raw
 * bytes and advertised service UUIDs, filled field by field through setters. The series checks
 * look only at the model prefix, and the DFU check looks only at the service UUID list, so both
 * give false until those have been filled in.
 */
package app.bluetooth.device;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 设备对象，存储一些设备的基础信息，如设备名、Mac地址、序列号等信息
 */

public class DeviceInfo implements Serializable {

    // mac 地址
    private String macAddress;
    // 设备名
    private String deviceName;
    // 设备型号，根据型号前缀判断设备系列
    private String model;
    // 序列号
    private String serialNumber;
    // 版本号
    private int version;
    // 点击次数
    private int clickNum;
    // 原始数据
    private byte[] rawData;

    // 设备的uuid集合
    private List<UUID> serviceUuids = new ArrayList<>();

    public DeviceInfo() {
    }


    public String getMacAddress() {
        return macAddress;
    }

    public void setClickNum(int num) {
        this.clickNum = num;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setRawData(byte[] rawData) {
        this.rawData = rawData;
    }

    public int getClickNum() {
        return clickNum;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModel() {
        return model;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getVersion() {
        return version;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Returns the backing list itself, so UUIDs added through it are exactly what isDfuSupported
     * scans.
     */
    public List<UUID> getServiceUuids() {
        return serviceUuids;
    }

    /**
     * A null model counts as outside the series, and prefix matching is case-sensitive.
     */
    public boolean isWw02Series() {
        return model != null && (model.startsWith("WW02-3") || model.startsWith("WW-B1") || model.startsWith("WW-W1"));
    }

    /**
     * Nordic devices advertise their DFU service (secure 0xFE59 or the legacy 1530 service) and are
     * upgraded with Nordic DFU; the others take the SPOTA upgrade.
     */
    public boolean isDfuSupported() {
        for (UUID uuid : serviceUuids) {
            // Matching runs on the lowercase text. A 16-bit 0xFE59 service expanded onto the
            // Bluetooth base UUID starts with 0000fe59-, while the second prefix must match a full
            // 128-bit UUID. An empty list yields false.
            String text = uuid.toString().toLowerCase();
            if (text.startsWith("0000fe59-") || text.startsWith("00001530-1212-efde-1523-785feabcd123")) {
                return true;
            }
        }
        return false;
    }

    public String getName() {
        return deviceName;
    }

    /**
     * Case-sensitive prefix match; a null model yields false.
     */
    public boolean isWw18Series() {
        return model != null && (model.startsWith("WW-W18") || model.startsWith("WW-W19"));
    }

    @Override
    public String toString() {
        // Model, version and raw data are left out of this text.
        return "macAddress = " + getMacAddress() + " , deviceName = " + getName() + " , serNum = " + getSerialNumber() + " , clickNum = " + getClickNum();
    }
}
