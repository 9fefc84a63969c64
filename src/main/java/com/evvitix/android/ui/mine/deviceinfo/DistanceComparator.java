/*
 * Comparator that puts the device with the larger getClickNum first: for counts 5 and 3 it returns
 * -1, so 5 sorts ahead, and equal counts return 0.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import app.bluetooth.device.DeviceInfo;

import java.util.Comparator;

/**
 * 设备距离比较器（按 clickNum 降序排列）。
 */
public class DistanceComparator implements Comparator<DeviceInfo> {
    @Override
    public int compare(DeviceInfo lhs, DeviceInfo rhs) {
        double left = distanceOf(lhs);
        double right = distanceOf(rhs);
        if (left == right) {
            return 0;
        } else {
            return left > right ? -1 : 1;
        }
    }

    private double distanceOf(DeviceInfo d) {
        return d.getClickNum();
    }
}
