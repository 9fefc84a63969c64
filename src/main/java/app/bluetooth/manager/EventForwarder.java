/*
 * Receives events for one BleDeviceClient and turns them into client state changes, logger reports
 * and eventListener calls. onScanStop and onScanStart handle service discovery success and
 * failure. onScanError takes connection state changes and chooses among starting discovery, a
 * failed attempt, or an interrupted link, each with an optional reconnect set by connectionState
 * and autoConnect. onCharacteristicChange offers each value to the client's handler list first and
 * then to eventListener. Several methods write the client's connected, electricity, sosIndex and
 * serial number directly.
 */
package app.bluetooth.manager;

import android.bluetooth.BluetoothProfile;
import android.text.TextUtils;
import android.util.Log;

import app.bluetooth.action.BaseDeviceListener;
import app.bluetooth.action.DeviceActions;
import bluetooth.command.CommandPresets;
import app.bluetooth.device.AlarmModel;
import app.bluetooth.device.DeviceInfo;
import app.bluetooth.device.SleepCounterModel;
import app.bluetooth.device.SleepDay;
import app.bluetooth.device.StepRecord;
import app.bluetooth.device.WearStatus;
import app.bluetooth.util.AdvertiseData;
import app.bluetooth.util.BluetoothLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * （2）观察者 事件分发处理
 * 类功能作用：内部类 事件回调处理：
 * <p>
 * 3.1 onScanStart：连接成功，发现服务失败
 * 3.2 onDeviceFound：转发设备
 * 3.3 onDeviceRssi：离线念珠数量
 * 3.4 onDeviceAdvertise：处理广播数据
 * 3.5 onDeviceAdvertise：处理设备动作
 * 3.6 onDeviceWearStatus：处理设备佩戴状态
 * 3.7 onDeviceAlarm：获取闹钟
 * 3.8 onDeviceInfo：获取设备体温记录
 * 3.9 onDeviceFlag：转发设备标志
 * 3.10 onDeviceText：获取设备序列号
 * 3.11 onDeviceItems：获取睡眠
 * 3.12 onDeviceCharacteristics：获取设备动作组
 * 3.13 onCharacteristicChange：遍历处理器处理特征值
 * 3.14 onScanStop(void)：连接成功，发现服务成功，连接结束
 * 3.15 onScanError(int)：处理连接状态变化的回调
 * 3.16 onDeviceValue：获取设备电量
 * 3.17 onDeviceName：获取设备固件版本
 * 3.18 onDeviceServices：转发睡眠计数数据
 * 3.19 onDeviceAttribute：获取设备信号值
 * 3.20 onDeviceEvent：SOS紧急救援上报
 */
class EventForwarder implements ScanEventListener {
    final BleDeviceClient client;

    EventForwarder(BleDeviceClient client) {
        this.client = client;
    }

    /**
     * 3.1 连接成功，发现服务失败
     */
    @Override
    public void onScanStart() {
        // Only connected is cleared; gatt stays set and nothing is released or reconnected.
        // isConnected stays false and the -1 event is left for the listener to act on.
        client.connected = false;
        client.logger.report(false, client.deviceInfo, "connect success , discoverService create failed , connect  ends");
        // -1：主要服务创建失败
        client.eventListener.onClientData(client, -1, "gatt service create failed", client.deviceInfo);
    }

    /**
     * 3.2 转发设备
     */
    @Override
    public void onDeviceFound(DeviceInfo device) {
        client.eventListener.onDeviceFound(device);
    }

    /**
     * 3.3 离线念珠数量
     */
    @Override
    public void onDeviceRssi(DeviceInfo device, int offlineNum) {
        // The int is logged as an offline count and forwarded unchanged.
        client.logger.report(false, client.deviceInfo, "onReceivedOfflineNianzhu -- 获取到离线念珠 --- offlineNum = " + offlineNum);
        client.eventListener.onDeviceRssi(device, offlineNum);
    }

    /**
     * 3.4 处理广播数据
     */
    @Override
    public void onDeviceAdvertise(DeviceInfo device, AdvertiseData data) {
        client.eventListener.onDeviceAdvertise(device, data);
    }

    /**
     * 3.5 处理设备动作
     */
    @Override
    public void onDeviceAdvertise(DeviceInfo device, DeviceActions.ClickType action) {
        BluetoothLog.log("DeviceClientTAG", "onReceivedAction , " + action.toString());
        client.eventListener.onDeviceAdvertise(device, action);
    }

    /**
     * 3.6 处理设备佩戴状态
     */
    @Override
    public void onDeviceWearStatus(DeviceInfo device, WearStatus status) {
        client.eventListener.onDeviceWearStatus(device, status);
    }

    /**
     * 3.7 获取闹钟
     */
    @Override
    public void onDeviceAlarm(DeviceInfo device, AlarmModel alarm) {
        client.logger.report(false, client.deviceInfo, "onReceivedOfflineNianzhu -- 获取闹钟 --- offlineNum = " + alarm.toString());
        client.eventListener.onDeviceAlarm(device, alarm);
    }

    /**
     * 3.8 获取设备体温记录
     */
    @Override
    public void onDeviceInfo(DeviceInfo device, StepRecord step) {
        client.eventListener.onDeviceInfo(device, step);
    }

    /**
     * 3.9 转发设备标志
     */
    @Override
    public void onDeviceFlag(DeviceInfo device, Boolean flag) {
        client.eventListener.onDeviceFlag(device, flag);
    }

    /**
     * 3.10 获取设备序列号
     */
    @Override
    public void onDeviceText(DeviceInfo device, String text) {
        // Stores the text as the serial number before forwarding it. Once it is set, onDeviceName
        // no longer sends presetE.
        client.deviceInfo.setSerialNumber(text);
        client.eventListener.onDeviceText(device, text);
    }

    /**
     * 3.11 获取睡眠
     */
    @Override
    public void onDeviceItems(DeviceInfo device, List<SleepDay> days) {
        client.eventListener.onDeviceItems(device, days);
    }

    /**
     * 3.12 获取设备动作组
     */
    @Override
    public void onDeviceCharacteristics(DeviceInfo device, DeviceActions.ClickType[] actions) {
        // Only groups of three or more actions are logged; every group is forwarded.
        if (actions.length >= 3) {
            client.logger.report(false, client.deviceInfo, "onReceivedActions -- 获取到动作组 --- actions = " + Arrays.toString(actions));
        }
        client.eventListener.onDeviceCharacteristics(device, actions);
    }

    /**
     * 3.13 遍历处理器处理特征值，有处理器接收则返回 true
     */
    @Override
    public boolean onCharacteristicChange(DeviceInfo device, UUID characteristic, byte[] data, int type) {
        String key;
        // Handlers are tried in insertion order and the first that accepts the value wins, so
        // order in the list decides ownership of shared characteristics. A copy is walked, since a
        // handler may remove itself when its work is done (SpotaUpgrader on success).
        for (BaseDeviceListener l : new ArrayList<>(client.handlers)) {
            if (l.onCharacteristicChange(client.getDevice(), characteristic, data, type)) {
                // Only notifications (type 0) claimed by a handler other than DeviceActions are
                // logged.
                if (type == 0 && !(l instanceof DeviceActions)) {
                    key = l.getClass().getName();
                    client.logger.report(false, client.deviceInfo, "received Characteristic value { " + BluetoothLog.toHexString(data) + " } , use by " + key);
                }
                return true;
            }
        }

        // Reached only when no handler claims the value. A false result means nothing used it.
        if (client.eventListener.onCharacteristicChange(device, characteristic, data, type)) {
            key = "received Characteristic value { " + BluetoothLog.toHexString(data) + " } , use by other";
            client.logger.report(false, client.deviceInfo, key);
            return true;
        }
        return false;
    }

    /**
     * 3.14 连接成功，发现服务成功，连接结束
     */
    @Override
    public void onScanStop() {
        // connected is set before registerNotifications, so isConnected is already true while
        // subscriptions are made. That call blocks 150 ms per filter on the callback thread and
        // throws if the profile has no filters. A DisconnectTask is then posted 250 ms later on
        // client.handler.
        client.connected = true;
        client.logger.report(false, client.deviceInfo, "connect success , discoverService create success , connect ends");
        client.registerNotifications();
        client.handler.postDelayed(new DisconnectTask(this), 250);
    }

    /**
     * 3.15 处理连接状态变化的回调
     */
    @Override
    public void onScanError(int code) {
        // STATE_CONNECTED only starts discovery, whose result arrives in onServicesDiscovered. Any
        // other code is handled below as a disconnect.
        if (code == BluetoothProfile.STATE_CONNECTED) {
            client.logger.report(false, client.deviceInfo, "connect success , do check discoverService");
            client.gatt.discoverServices();
            return;
        }

        client.connected = false;
        // 2：正在连接
        if (client.connectionState == 2) {
            client.releaseConnection();
            // -3：执行了连接链路，连接有错误（连接失败）
            client.eventListener.onClientData(client, -3, "connetct failed", client.deviceInfo);
            if (client.autoConnect) {
                client.logger.report(false, client.deviceInfo, "connect failed , is auto connect , start reconnect");
                // The reconnect starts at once on this thread. connect() passes its connecting
                // guard because releaseConnection has just set state 3.
                client.connect();
                return;
            }

            client.logger.report(false, client.deviceInfo, "connect failed , not be auto connect , connect ends");
            return;
        }

        // The listener is told of the disconnect before any reconnect. An active disconnect() has
        // already cleared autoConnect, so it ends here.
        client.releaseConnection();
        client.eventListener.onDeviceDisconnected(client.deviceInfo);
        if (client.autoConnect) {
            client.logger.report(false, client.deviceInfo, "connect interrupt , not be active disconnect , start reconnect");
            client.connect();
            return;
        }

        client.logger.report(false, client.deviceInfo, "connect interrupt , is active disconnect , connect ends");
    }

    /**
     * 3.16 获取设备电量
     */
    @Override
    public void onDeviceValue(DeviceInfo device, int value) {
        client.logger.report(false, client.deviceInfo, "onElectricityChange -- 获取到电量 --- electricity = " + value);
        // The cached value is what queryElectricity reports next, unless the client is not
        // connected.
        client.electricity = value;
        client.eventListener.onDeviceValue(device, value);
    }

    /**
     * 3.17 获取设备固件版本
     */
    @Override
    public void onDeviceName(DeviceInfo device, String version) {
        client.logger.report(false, client.deviceInfo, "onReceivedFirmwareVersion -- 获取到固件版本 --- version = " + version);
        // Watch-series devices are bound and synced again here, on top of the connect-time call in
        // onConnectionStateChange.
        if (client.deviceInfo.isWw18Series()) {
            Log.i("Ferro", "onReceivedFirmwareVersion 是手表 " + client.deviceInfo.getModel());
            client.deviceHelper.bindDevice(client.device);
            client.deviceHelper.startSync(client.device);
        }
        //获取设备序列号
        if (TextUtils.isEmpty(client.deviceInfo.getSerialNumber()))
            client.executeCommand(CommandPresets.presetE);
        // The client's own deviceInfo is forwarded, not the device argument.
        client.eventListener.onDeviceName(client.deviceInfo, version);
    }

    /**
     * 3.18 转发睡眠计数数据
     */
    @Override
    public void onDeviceServices(DeviceInfo device, List<SleepCounterModel> uuid) {
        client.eventListener.onDeviceServices(device, uuid);
    }

    /**
     * 3.19 获取设备信号值
     */
    @Override
    public void onDeviceAttribute(DeviceInfo device, int value) {
        client.logger.report(false, client.deviceInfo, "onSignalChange -- 获取到信号值 --- rssi = " + value);
        client.eventListener.onDeviceAttribute(device, value);
    }

    /**
     * 3.20 SOS紧急救援上报
     */
    @Override
    public void onDeviceEvent(DeviceInfo device, int value) {
        client.logger.report(false, client.deviceInfo, "onSOSActionTimes -- 紧急求救上报 --- index = " + value);
        //紧急SOS下标
        client.sosIndex = value;
        client.eventListener.onDeviceEvent(device, value);
    }

}
