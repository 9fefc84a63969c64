/*
 * Carries one snapshot of wristband state as an event payload and routes it to a ManagerListener.
 * That state covers connection, firmware version, battery, sleep lists, heart-rate data,
 * temperature and offline count. A producer fills an instance, through the four-argument
 * constructor for connection changes or through setters for data, and places it in
 * EventMessage.data. A receiver passes that message to handleBluetoothCallbackEvent, which reads
 * only the getter matching event.type and calls one listener method, so the other fields may stay
 * at their defaults. toString supplies the log text written before each dispatch.
 */
package com.evvitix.android.model;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.device.SleepCounterModel;
import app.bluetooth.device.SleepDay;
import app.bluetooth.device.StepRecord;
import app.bluetooth.device.WearStatus;
import app.bluetooth.util.AdvertiseData;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.ManagerListener;
import app.bluetooth.action.DeviceActions;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.base.EventMessage;

import java.util.List;

/**
 * 传递手环数据的类文件
 */

public class BluetoothCallbackEventBusTransmit {

    /**连接信息--开始*/
    private int connectStatus;
    /**
     * Free-text reason for a connection change; read only by the connectStatus 3 branch, and
     * copied into remark by the four-argument constructor.
     */
    private String connectDesc;
    private DeviceInfo deviceModel;
    /**
     * Queried by toString for isConnected and passed to the connected, disconnected and status-3
     * listener calls; toString skips it when null.
     */
    private BleDeviceClient deviceClient;
    /**连接信息--结束*/

    /**返回固件版本*/
    private String firmwareVersion;

    /**返回手环电量*/
    private int electricity;

    /**返回方法操作*/
    private DeviceActions.ClickType actionType;

    /**返回睡眠概要*/
    private List<SleepDay> sleepSummerDayList;

    /**返回睡眠详情*/
    private List<SleepCounterModel> sleepDetailList;

    /**返回心率模式*/
    private AdvertiseData heartWorkMode;

    /**返回心率数值*/
    private WearStatus heartBeatModel;

    /**返回脱机数目*/
    private int offlineNum;
    /**判断是否支持测温功能*/
    private boolean isSupportTemperatureFunc = false;
    /**返回手环温度*/
    private StepRecord temperatureModel;

    private DeviceActions.ClickType[] actionGroup;

    /**
     * 备注信息
     */
    private String remark;

    public BluetoothCallbackEventBusTransmit() {
    }

    /**
     * Used for connection-state events: remark starts equal to connectDesc, so toString prints the
     * description under the remark label; a later setConnectDesc does not update remark, so the
     * two can drift apart.
     */
    public BluetoothCallbackEventBusTransmit(int connectStatus, String connectDesc, BleDeviceClient deviceClient, DeviceInfo deviceModel) {
        this.connectStatus = connectStatus;
        this.connectDesc = connectDesc;
        this.deviceClient = deviceClient;
        this.deviceModel = deviceModel;
        this.remark = connectDesc;
    }

    public DeviceActions.ClickType[] getActionGroup() {
        return actionGroup;
    }

    public DeviceActions.ClickType getActionType() {
        return actionType;
    }

    public String getConnectDesc() {
        return connectDesc;
    }

    public int getConnectStatus() {
        return connectStatus;
    }

    public BleDeviceClient getDeviceClient() {
        return deviceClient;
    }

    public DeviceInfo getDeviceModel() {
        return deviceModel;
    }

    public int getElectricity() {
        return electricity;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public WearStatus getHeartBeatModel() {
        return heartBeatModel;
    }

    public AdvertiseData getHeartWorkMode() {
        return heartWorkMode;
    }

    public int getOfflineNum() {
        return offlineNum;
    }

    public String getRemark() {
        return remark;
    }

    public List<SleepCounterModel> getSleepDetailList() {
        return sleepDetailList;
    }

    public List<SleepDay> getSleepSummerDayList() {
        return sleepSummerDayList;
    }

    public StepRecord getTemperatureModel() {
        return temperatureModel;
    }

    /**
     * Defaults to false, so a temperature-support payload whose setSupportTemperatureFunc was
     * never called reports no support.
     */
    public boolean isSupportTemperatureFunc() {
        return isSupportTemperatureFunc;
    }

    public void setActionGroup(DeviceActions.ClickType[] actionGroup) {
        this.actionGroup = actionGroup;
    }

    public void setActionType(DeviceActions.ClickType actionType) {
        this.actionType = actionType;
    }

    /**
     * Changes only connectDesc; remark keeps whatever the constructor or setRemark stored.
     */
    public void setConnectDesc(String connectDesc) {
        this.connectDesc = connectDesc;
    }

    public void setConnectStatus(int connectStatus) {
        this.connectStatus = connectStatus;
    }

    public void setDeviceClient(BleDeviceClient deviceClient) {
        this.deviceClient = deviceClient;
    }

    public void setDeviceModel(DeviceInfo deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setElectricity(int electricity) {
        this.electricity = electricity;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setHeartBeatModel(WearStatus heartBeatModel) {
        this.heartBeatModel = heartBeatModel;
    }

    public void setHeartWorkMode(AdvertiseData heartWorkMode) {
        this.heartWorkMode = heartWorkMode;
    }

    public void setOfflineNum(int offlineNum) {
        this.offlineNum = offlineNum;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSleepDetailList(List<SleepCounterModel> sleepDetailList) {
        this.sleepDetailList = sleepDetailList;
    }

    public void setSleepSummerDayList(List<SleepDay> sleepSummerDayList) {
        this.sleepSummerDayList = sleepSummerDayList;
    }

    public void setSupportTemperatureFunc(boolean supportTemperatureFunc) {
        isSupportTemperatureFunc = supportTemperatureFunc;
    }

    public void setTemperatureModel(StepRecord temperatureModel) {
        this.temperatureModel = temperatureModel;
    }

    @Override
    public String toString() {
        // Builds the log line from whichever parts are present, each starting with a space, and
        // returns an empty string when none is. Example: with deviceModel and deviceClient null,
        // connectStatus 2 and remark "x", the result holds only the status segment followed by the
        // remark segment.
        String info = "";
        if(deviceModel != null){
            info = " 设备名称 :" + deviceModel.getName();
        }

        if (deviceClient != null){
            info += " 是否已连接: "+deviceClient.isConnected();
        }

        // Zero and negative statuses are left out, so a default-constructed payload logs no
        // status.
        if(connectStatus > 0){
            info += " 连接状态："+connectStatus;
        }

        // Null and empty remarks are both skipped; the null test must come first so length is
        // never called on null.
        if(remark != null && remark.length() > 0){
            info += " 备注："+remark;
        }

        return info;
    }


    /**
     * 接收消息
     */
    public static void handleBluetoothCallbackEvent(EventMessage event, ManagerListener callback){
        // The payload must be an instance of this class; a null message, null data or a payload of
        // another type all end the call silently with no listener method invoked.
        BluetoothCallbackEventBusTransmit btr;
        try {

            btr = (BluetoothCallbackEventBusTransmit) event.data;

            // Casting null succeeds in Java, so this check is what keeps a null payload away from
            // the getters below.
            if (btr == null){
                return;
            }

        } catch (Exception e) {
            // Any exception during extraction, such as a ClassCastException or a null event, is
            // treated as nothing to dispatch.
            return;
        }

        // Each case logs the payload and forwards the device model plus the one field matching the
        // event; the listener method does not follow the field's name, e.g. the sleep summary list
        // goes to onDeviceItems and the battery level to onDeviceValue.
        switch (event.type){
            case EVENT_TYPE_WENBLUETOOTH_ReceivedSleepSummer://返回睡眠概要
                LogUtils.a("EVENT_TYPE_WENBLUETOOTH_ReceivedSleepSummer "+btr.toString());
                callback.onDeviceItems(btr.getDeviceModel(),btr.getSleepSummerDayList());
                break;

            case EVENT_TYPE_WENBLUETOOTH_ReceivedSleepDetails://返回睡眠详情
                LogUtils.a("EVENT_TYPE_WENBLUETOOTH_ReceivedSleepDetails "+btr.toString());
                callback.onDeviceServices(btr.getDeviceModel(),btr.getSleepDetailList());
                break;

            case EVENT_TYPE_WENBLUETOOTH_ReceivedTemperatureSupport://返回温度功能是否支持
                LogUtils.a("EVENT_TYPE_WENBLUETOOTH_ReceivedTemperatureSupport "+btr.toString());
                callback.onDeviceFlag(btr.getDeviceModel(),btr.isSupportTemperatureFunc());
                break;

            case EVENT_TYPE_WENBLUETOOTH_ReceivedHeartBeatMode://返回心率模式
                LogUtils.a("EVENT_TYPE_WENBLUETOOTH_ReceivedHeartBeatMode "+btr.toString());
                // Shares the onDeviceAdvertise name with the action case below; Java chooses the
                // overload by argument type, AdvertiseData here and DeviceActions.ClickType there.
                callback.onDeviceAdvertise(btr.getDeviceModel(),btr.getHeartWorkMode());
                break;

            case EVENT_TYPE_WENBLUETOOTH_ReceivedHeartBeatRate://返回心率数据
                LogUtils.a("EVENT_TYPE_WENBLUETOOTH_ReceivedHeartBeatRate "+btr.toString());
                callback.onDeviceWearStatus(btr.getDeviceModel(),btr.getHeartBeatModel());
                break;

            case EVENT_TYPE_WENBLUETOOTH_ReceivedTemperatureValue://返回温度数据
                LogUtils.a("EVENT_TYPE_WENBLUETOOTH_ReceivedTemperatureValue "+btr.toString());
                callback.onDeviceInfo(btr.getDeviceModel(),btr.getTemperatureModel());
                break;

            case EVENT_TYPE_WENBLUETOOTH_ElectricityChange://返回手环电量
                LogUtils.a("EVENT_TYPE_WENBLUETOOTH_ElectricityChange "+btr.toString());
                callback.onDeviceValue(btr.getDeviceModel(),btr.getElectricity());
                break;

            case EVENT_TYPE_WENBLUETOOTH_ReceivedFirmwareVersion://返回手环固件版本

                LogUtils.a("EVENT_TYPE_WENBLUETOOTH_ReceivedFirmwareVersion "+btr.toString());
                callback.onDeviceName(btr.getDeviceModel(),btr.getFirmwareVersion());
                break;

            case EVENT_TYPE_WENBLUETOOTH_ReceivedAction://返回方法操作
                LogUtils.a("EVENT_TYPE_WENBLUETOOTH_ReceivedAction "+btr.toString());
                callback.onDeviceAdvertise(btr.getDeviceModel(),btr.getActionType());
                break;

            case EVENT_TYPE_WENBLUETOOTH_Switch_STATUS_CHANGED://手机蓝牙状态开关发生改变
                LogUtils.a("EVENT_TYPE_WENBLUETOOTH_Switch_STATUS_CHANGED");
                // Passes a fixed -1 instead of any payload value, yet still needs a non-null
                // payload because of the early return above.
                callback.onAdapterStateChanged(-1);
                break;

            case EVENT_TYPE_WENBLUETOOTH_ReceivedOfflineNianzhu://返回脱机数目
                LogUtils.a("EVENT_TYPE_WENBLUETOOTH_ReceivedOfflineNianzhu "+btr.toString());
                callback.onDeviceRssi(btr.getDeviceModel(),btr.getOfflineNum());
                break;

            case EVENT_TYPE_WENBLUETOOTH_STATUS://当前蓝牙连接状态发生改变
                LogUtils.a("EVENT_TYPE_WENBLUETOOTH_STATUS "+btr.toString());
                // connectStatus 1 maps to onClientConnected, 2 to onClientDisconnected, 3 to
                // onClientData with a literal 3 and connectDesc, and 4 to onDeviceDisconnected
                // with only the device model; any other value, including the default 0, dispatches
                // nothing.
                if (btr.getConnectStatus() == 1){
                    callback.onClientConnected(btr.getDeviceClient(),btr.getDeviceModel());
                }else if (btr.getConnectStatus() == 2){
                    callback.onClientDisconnected(btr.getDeviceClient(),btr.getDeviceModel());
                }else if(btr.getConnectStatus() == 3){
                    callback.onClientData(btr.getDeviceClient(),3,btr.getConnectDesc(),btr.getDeviceModel());
                }else if(btr.getConnectStatus() == 4){
                    callback.onDeviceDisconnected(btr.getDeviceModel());
                }
                break;
            default:

                // Event types not listed above are ignored once the payload check has passed.
                break;
        }
    }

}
