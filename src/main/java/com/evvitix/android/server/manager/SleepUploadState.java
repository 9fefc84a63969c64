/*
 * Static state that SleepUploader shares across devices. The BLE client, the queued sleep-day
 * indexes, the models being filled and a cursor into those lists are each kept per device serial.
 * uploadedDates, uploadedCount and isResync are global, and only clearDeviceState resets them,
 * once no device still has queued indexes.
 */
package com.evvitix.android.server.manager;

import android.content.Context;

import app.bluetooth.device.SleepCounterModel;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;

import com.evvitix.android.base.EmptyDrmSessionListener;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.SleepUpdateModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SleepUploadState {
    static Context context = MyApp.instance;
    static HashMap<String, BleDeviceClient> deviceSessions = new HashMap<>(); //多设备的 session
    static List<String> uploadedDates = new ArrayList<>();
    static int uploadedCount = 0;  //已经上传的日期个数
    static HashMap<String, List<SleepUpdateModel>> sleepModelsByDevice = new HashMap<>(); //多设备需要上传的睡眠信息
    /**
     * Positions in the device's day-summary list; each one is requested from the device by
     * position plus one.
     */
    static HashMap<String, List<Integer>> sleepIndexesByDevice = new HashMap<>(); //多设备个需要查询索引的集合
    /**
     * The cursor into a device's index and model lists, stored as a decimal string and read with
     * Integer.parseInt.
     */
    static HashMap<String, String> currentIndexByDevice = new HashMap<>();  //多设备当前需要查询的索引
    static boolean isResync; //是否再次同步
    static WenBluetoothManager deviceManager = WenBluetoothManager.getInstance();
    public static EmptyDrmSessionListener sleepListener = new SleepUploader();

    /**
     * Drops one device's entries from all four per-device maps; the global counters are left
     * alone.
     */
    public static void removeDeviceState(String deviceSerial) {
        deviceSessions.remove(deviceSerial);
        sleepIndexesByDevice.remove(deviceSerial);
        sleepModelsByDevice.remove(deviceSerial);
        currentIndexByDevice.remove(deviceSerial);
    }

    /**
     * Clears every device's state and marks the run as a resync, which makes uploadSleepDate
     * re-query short sleeps and post no-data events.
     */
    public static void resetResyncState() {
        // 清空同步数据状态
        isResync = true;
        deviceSessions.clear();
        sleepModelsByDevice.clear();
        sleepIndexesByDevice.clear();
        currentIndexByDevice.clear();
    }

    /**
     * Returns the first entry whose getSleepCount() is 5 and whose start and end times differ, or
     * null for an empty list or no match.
     */
    static SleepCounterModel findOverlappingSegment(List<SleepCounterModel> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSleepCount() == 5 && !list.get(i).getStartTime().equals(list.get(i).getEndTime())) {  //startTime不等于endTime时
                return list.get(i);
            }
        }
        return null;
    }
}
