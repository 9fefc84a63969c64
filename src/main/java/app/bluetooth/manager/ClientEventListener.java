/*
 * Package-internal callbacks that a BleDeviceClient reports through: client data, connect and
 * disconnect events on top of every device event. ListenerDispatcher implements them and fans each
 * one out.
 */
package app.bluetooth.manager;

import app.bluetooth.device.DeviceInfo;

/**
 * 客户端事件监听接口
 * 聚合了设备事件监听和连接事件监听，内部使用
 */
interface ClientEventListener extends DeviceEventListener {

    void onClientData(BleDeviceClient client, int eventCode, String eventName, DeviceInfo device);

    void onClientConnected(BleDeviceClient client, DeviceInfo device);

    void onClientDisconnected(BleDeviceClient client, DeviceInfo device);

    /**
     * Carries no client, unlike onClientDisconnected; ListenerDispatcher follows it with
     * onAdapterStateChanged(0) rather than 2.
     */
    void onDeviceDisconnected(DeviceInfo device);
}
