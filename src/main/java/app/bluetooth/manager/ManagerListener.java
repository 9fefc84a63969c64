/*
 * Public listener type that apps register through addListener. onAdapterStateChanged receives both
 * the adapter states from the manager's receiver and the 0, 1 and 2 codes from ListenerDispatcher.
 * The redeclared methods expose the inherited client callbacks on this public interface.
 */
package app.bluetooth.manager;

import app.bluetooth.device.DeviceInfo;

/**
 * 管理器事件监听接口
 * 聚合客户端事件和手机蓝牙状态，对外公开
 */
public interface ManagerListener extends ClientEventListener {

    void onAdapterStateChanged(int state);

    @Override
    void onClientData(BleDeviceClient client, int eventCode, String eventName, DeviceInfo deviceInfo);

    @Override
    void onClientConnected(BleDeviceClient client, DeviceInfo deviceInfo);

    @Override
    void onClientDisconnected(BleDeviceClient client, DeviceInfo deviceInfo);

    @Override
    void onDeviceDisconnected(DeviceInfo deviceInfo);
}
