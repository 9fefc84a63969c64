/*
 * Public per-device callbacks, each carrying the DeviceInfo it concerns plus one payload: signal
 * strength, advertising data or a click type, wear status, alarm, step record, flag, text, sleep
 * days, characteristics, names, services and codes. onCharacteristicChange is inherited through
 * BaseDeviceListener. ListenerDispatcher passes each of these unchanged to every registered
 * ManagerListener.
 */
package app.bluetooth.manager;

import app.bluetooth.device.AlarmModel;
import app.bluetooth.device.DeviceInfo;
import app.bluetooth.device.SleepCounterModel;
import app.bluetooth.device.SleepDay;
import app.bluetooth.device.StepRecord;
import app.bluetooth.device.WearStatus;
import app.bluetooth.action.BaseDeviceListener;
import app.bluetooth.action.DeviceActions;
import app.bluetooth.util.AdvertiseData;

import java.util.List;

/**
 * 设备事件监听接口
 */
public interface DeviceEventListener extends BaseDeviceListener {

    void onDeviceFound(DeviceInfo deviceInfo);

    void onDeviceRssi(DeviceInfo deviceInfo, int rssi);

    /**
     * Two overloads share this name; which one runs depends on whether the payload is
     * AdvertiseData or a ClickType.
     */
    void onDeviceAdvertise(DeviceInfo deviceInfo, AdvertiseData data);

    void onDeviceAdvertise(DeviceInfo deviceInfo, DeviceActions.ClickType type);

    void onDeviceWearStatus(DeviceInfo deviceInfo, WearStatus status);

    void onDeviceAlarm(DeviceInfo deviceInfo, AlarmModel status);

    void onDeviceInfo(DeviceInfo deviceInfo, StepRecord stepRecord);

    /**
     * The payload is a boxed Boolean, so it can be null as well as true or false.
     */
    void onDeviceFlag(DeviceInfo deviceInfo, Boolean flag);

    void onDeviceText(DeviceInfo deviceInfo, String text);

    void onDeviceItems(DeviceInfo deviceInfo, List<SleepDay> items);

    void onDeviceCharacteristics(DeviceInfo deviceInfo, DeviceActions.ClickType[] characteristics);

    void onDeviceValue(DeviceInfo deviceInfo, int value);

    void onDeviceName(DeviceInfo deviceInfo, String name);

    void onDeviceServices(DeviceInfo deviceInfo, List<SleepCounterModel> services);

    void onDeviceAttribute(DeviceInfo deviceInfo, int attribute);

    void onDeviceEvent(DeviceInfo deviceInfo, int eventCode);
}
