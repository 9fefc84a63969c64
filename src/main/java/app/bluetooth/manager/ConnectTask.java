/*
 * Runs on the thread started by BleDeviceClient.connect. It opens the GATT link with a new
 * BleGattCallback and stores the result in client.gatt.
 */
package app.bluetooth.manager;

//连接任务：启动连接并接收连接的结果回调信息
class ConnectTask implements Runnable {
    final BleDeviceClient client;

    ConnectTask(BleDeviceClient client) {
        this.client = client;
    }

    /**
     * 1.1.1 启动连接
     */
    @Override
    public void run() {
        // autoConnect 为 false：立即尝试连接，结果回调到 BleGattCallback
        client.gatt = client.device.connectGatt(client.context, false, client.new BleGattCallback());
    }
}
