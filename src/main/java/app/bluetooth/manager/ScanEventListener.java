/*
 * Adds scan start, stop and error callbacks to the device callbacks.
 */
package app.bluetooth.manager;

/**
 * 扫描事件监听接口
 * 聚合了扫描事件监听和设备事件监听，内部使用
 */
interface ScanEventListener extends DeviceEventListener {
    void onScanStart();

    void onScanStop();

    void onScanError(int errorCode);
}
