/*
 * Manages the GATT connection to one BLE device. The constructor builds a command queue and an
 * ordered list of value handlers, and registers a receiver for a reconnect broadcast. connect()
 * checks the adapter and current state, then starts a ConnectTask thread that opens the link with
 * the inner BleGattCallback. That callback feeds connection changes, discovery results, reads,
 * writes, descriptor writes, notifications and RSSI into the EventForwarder in eventHandler, which
 * sets connected, registers notifications and may reconnect. setEventListener and setLogger must
 * be called before connect, disconnect or executeCommand, since these paths and the callbacks call
 * eventListener and logger directly.
 */
package app.bluetooth.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import app.bluetooth.action.BaseDeviceListener;
import app.bluetooth.action.DeviceActions;
import app.bluetooth.action.ElectricityAction;
import app.bluetooth.action.FirmwareAction;
import app.bluetooth.action.NameAction;
import app.bluetooth.action.SignalAction;
import app.bluetooth.action.SosAction;
import app.bluetooth.action.AlarmAction;
import bluetooth.command.Command;
import bluetooth.command.CommandCallback;
import bluetooth.command.CommandHandler;
import bluetooth.command.CommandPresets;
import app.bluetooth.device.DeviceInfo;
import app.bluetooth.listener.QueryListener;
import app.bluetooth.util.BluetoothLog;
import app.bluetooth.util.BluetoothUuids;
import app.bluetooth.util.DeviceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * （1）蓝牙api 的作用
 * <p>
 * 1、蓝牙设备客户端 主要做一下三个功能：
 * <p>
 * 1.1 蓝牙开启连接 2、处理连接超时 3、返回连接结果
 * 1.1.1 启动连接
 * 1.1.2 连接结果回调
 * <p>
 * 1.2 收到重连广播，主动释放连接 5、主动断开连接 6、读取电量 7、读取固件版本 8、发送命令操作
 * <p>
 * 1.3 执行传入指令操作
 */
public final class BleDeviceClient {
    private final String TAG = "DeviceClientTAG";
    //服务发现成功后为 true
    boolean connected = false;
    //连接状态：1 初始，2 正在连接，3 已释放
    int connectionState = 1;
    //上下文，设备基本信息，扫描配置信息
    Context context;
    /**
     * Supplies the MAC address that resolves device on the first connect, and is the identity
     * passed with every log report and listener event.
     */
    DeviceInfo deviceInfo;
    /**
     * Null until a connect() call gets past its guards; it is then resolved once from the MAC
     * address and reused by later connects and by the watch bind and sync calls.
     */
    BluetoothDevice device;
    /**
     * primaryFilter names the service and characteristic that CommandHandler writes to; filters
     * lists each characteristic that registerNotifications subscribes to once discovery succeeds.
     */
    private ScanConfig profile;
    //特征值数据处理器
    List<BaseDeviceListener> handlers;
    //消息 Handler
    Handler handler;
    //手表绑定与同步
    DeviceHelper deviceHelper;
    //蓝牙适配器
    private BluetoothAdapter bluetoothAdapter;
    //重连事件
    ReconnectReceiver receiver;
    //本次连接开始时间
    private long lastConnectTime;
    //设备回调信息：电量
    int electricity;
    //接口事件监听
    ClientEventListener eventListener;
    //自动连接
    boolean autoConnect;
    //规范日志输出
    QueryListener logger;
    //指令处理
    private CommandHandler commandExecutor;
    /**
     * Assigned on the ConnectTask worker thread and cleared by releaseConnection.
     * onServicesDiscovered checks it for null, so a discovery result that arrives after a release
     * is dropped.
     */
    BluetoothGatt gatt;
    //紧急情况 值
    int sosIndex;
    //重连广播 action
    private final String reconnectAction = "com.evvitix.bluetoothsdk.connect.action";
    //连接 超时时间
    private long connectTimeout = 35000;
    /**
     * Takes the GATT callback events and the built-in handlers' results, and writes back into this
     * client's fields (connected, electricity, sosIndex, the serial number).
     */
    private ScanEventListener eventHandler = new EventForwarder(this);
    /**
     * Handed to CommandHandler so that each command outcome is written to logger.
     */
    private CommandCallback commandCallback = new CommandResultLogger(this);

    /**
     * 1、创建设备客户端 传入：上下文参数，蓝牙适配器，设备基本信息，扫描配置，自动连接
     */
    BleDeviceClient(Context context, BluetoothAdapter bluetoothAdapter, DeviceInfo info, ScanConfig profile, boolean autoConnect) {
        BluetoothLog.log(TAG, "WenDeviceClient , " + info.getSerialNumber());

        this.context = context;
        this.deviceInfo = info;
        this.profile = profile;
        this.autoConnect = autoConnect;
        this.bluetoothAdapter = bluetoothAdapter;
        this.deviceHelper = new DeviceHelper(this.context);
        this.connectionState = 1;
        this.handlers = new ArrayList<>();
        // new Handler() binds to the Looper of the constructing thread, so the client must be
        // built on a thread that has one. The delayed task posted after discovery and
        // DeviceActions both run on it.
        this.handler = new Handler();
        // CommandHandler writes to the primary filter's service and characteristic, so profile and
        // profile.primaryFilter must be non-null when the client is built.
        this.commandExecutor = new CommandHandler(this, this.handler, this.profile.primaryFilter.serviceUuid, this.profile.primaryFilter.characteristicUuid, this.commandCallback);
        this.handlers.add(new ElectricityAction(this.eventHandler));
        this.handlers.add(new FirmwareAction(this.eventHandler));
        this.handlers.add(new NameAction(this.eventHandler));
        // Handler order sets priority in onCharacteristicChange: electricity first, alarm last.
        this.handlers.add(new DeviceActions(this.handler, this.eventHandler));
        this.handlers.add(new SosAction(this.eventHandler));
        this.handlers.add(new SignalAction(this.eventHandler));
        this.handlers.add(new AlarmAction(this.eventHandler));
        this.receiver = new ReconnectReceiver();
        // The filter's action string must stay equal to reconnectAction, because onReceive
        // compares the intent action against that field.
        IntentFilter reconnectFilter = new IntentFilter("com.evvitix.bluetoothsdk.connect.action");
        // From Android 13, RECEIVER_NOT_EXPORTED keeps other apps from delivering this broadcast.
        // Older versions take no export flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.context.registerReceiver(this.receiver, reconnectFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(this.receiver, reconnectFilter);
        }
    }

    /**
     * onServicesDiscovered启用和设置通知
     *
     * @param serviceUUID        服务uuid
     * @param characteristicUUID 服务特征值
     * @param enable             是否打开通知
     */
    private void enableNotification(UUID serviceUUID, UUID characteristicUUID, boolean enable) {
        // Logs and stops if the service or the characteristic is missing. Otherwise it writes
        // ENABLE_NOTIFICATION_VALUE to each descriptor of the characteristic, then passes enable
        // to setCharacteristicNotification and logs the boolean it returns.
        String result;
        //通过这个UUID获取服务实例
        BluetoothGattService bluetoothGattService = gatt.getService(serviceUUID);
        if (bluetoothGattService == null) {
            result = "setCharacteristicNotification service is still null, uuid=" + serviceUUID.toString();
        } else {
            //通过特征UUID拿到BluetoothGattCharacteristic 特征
            BluetoothGattCharacteristic characteristic = bluetoothGattService.getCharacteristic(characteristicUUID);
            if (characteristic == null) {
                result = "setCharacteristicNotification characteristic to be notified is still null, uuid=" + characteristicUUID.toString();
            } else {
                //Descriptor 用于描述特征，通过获得BluetoothGattCharacteristic 中的BluetoothGattDescriptor列表来获取
                for (BluetoothGattDescriptor descriptor : characteristic.getDescriptors()) {
                    //开启蓝牙的通知
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    // Each completed descriptor write comes back through onDescriptorWrite and is
                    // dispatched with action 3, carrying the owning characteristic's value.
                    gatt.writeDescriptor(descriptor);
                }

                boolean isSuc = gatt.setCharacteristicNotification(characteristic, enable);
                result = "setCharacteristicNotification isSuc = " + isSuc;
            }
        }
        BluetoothLog.log(TAG, result);
    }

    /**
     * 注册通知
     */
    final void registerNotifications() {
        // Called from EventForwarder.onScanStop after discovery succeeds and connected is already
        // true. A profile with no filters throws before any subscription is made.
        BluetoothLog.log(TAG, "registDeviceNotification , " + deviceInfo.getSerialNumber());
        if (profile == null || profile.filters == null || profile.filters.size() < 1)
            throw new RuntimeException("Acceleration service uuid is null");

        try {
            for (ScanConfig.ServiceFilter sf : profile.filters) {
                // Waits 150 ms on the calling thread before each filter, spacing out the
                // descriptor writes of successive characteristics. With three filters the loop
                // blocks for about 450 ms.
                Thread.currentThread().sleep(150);
                enableNotification(sf.serviceUuid, sf.characteristicUuid, true);
            }
        } catch (InterruptedException e) {
            // An interrupt ends the loop, so filters after that point are left without
            // notifications.
            e.printStackTrace();
        }
    }

    /**
     * 释放Gatt对象资源
     */
    final void releaseConnection() {
        // State 3 makes connect() pass its "being connected" guard, and it sends a later
        // disconnect callback to the interruption branch of onScanError rather than the failure
        // branch. Clearing gatt turns isConnected false at once. The link is only disconnected
        // here; the gatt is closed later in onConnectionStateChange.
        connected = false;
        connectionState = 3;
        if (gatt != null) {
            deviceHelper.unbindDevice(device);
            deviceHelper.stopSync(device);
            gatt.disconnect();
            gatt = null;
        }
        deviceHelper.unbindDevice(device);
        deviceHelper.stopSync(device);
    }

    /**
     * 开始连接：使用默认连接超时时间
     */
    public void connect() {
        // connectTimeout defaults to 35000 ms.
        connect(connectTimeout);
    }

    /**
     * 开始连接：传入指定连接超时时间
     *
     * @param onConnectTimeout 连接超时时间
     */
    public void connect(long onConnectTimeout) {
        // Three guards each log and return: adapter off, already connected, or connectionState 2.
        // A fresh client (1) or a released one (3) proceeds. onConnectTimeout only appears in the
        // report text; no timer is started in this method.
        if (!bluetoothAdapter.isEnabled()) {
            logger.report(false, deviceInfo, "system bluetooth not be open , connect ends");
            BluetoothLog.log(TAG, "stop onConnect , this bluetooth is unopen");
            return;
        }
        if (isConnected()) {
            logger.report(false, deviceInfo, "the device has been connected , connect ends");
            BluetoothLog.log(TAG, "onConnect , is connected");
            return;
        }
        if (connectionState == 2) {
            logger.report(false, deviceInfo, "the device is being connected , connect ends");
            BluetoothLog.log(TAG, "onConnect , is connecting");
            return;
        }

        BluetoothLog.log(TAG, "onConnect , " + deviceInfo.getSerialNumber());
        logger.report(false, deviceInfo, "start connect , timeout = " + onConnectTimeout + " , isAutoConnect = " + autoConnect);
        // eventListener hears of the attempt before any link exists, once per attempt, including
        // each automatic reconnect.
        eventListener.onClientConnected(this, deviceInfo);
        if (device == null) {
            device = bluetoothAdapter.getRemoteDevice(deviceInfo.getMacAddress());
        }
        lastConnectTime = System.currentTimeMillis();
        connected = false;
        // Marking state 2 before the thread starts makes overlapping connect() calls return early.
        // It also sends a disconnect callback that arrives while still at 2 down the failure
        // branch (-3) of onScanError.
        connectionState = 2;
        //启动设备连接线程
        new Thread(new ConnectTask(this)).start();
    }

    /**
     * 1.2.1 添加一个特征值数据处理器
     */
    public void addHandler(BaseDeviceListener handler) {
        // New handlers go to the end of the list, so built-in handlers get each value first. Equal
        // handlers already present are ignored.
        if (!handlers.contains(handler))
            handlers.add(handler);
    }

    /**
     * 1.2.2 初始化事件监听
     */
    void setEventListener(ClientEventListener listener) {
        eventListener = listener;
    }

    /**
     * 1.2.3 规范日志输出
     */
    public void setLogger(QueryListener logger1) {
        logger = logger1;
    }

    /**
     * 2.1 启动连接
     *
     * @param on 自动连接
     */
    public void connect(boolean on) {
        // autoConnect decides whether a failed connect, a dropped link or a reconnect broadcast
        // calls connect() again; the default timeout is then used.
        BluetoothLog.log(TAG, "onConnect isAuto = " + on + " , " + deviceInfo.getSerialNumber());
        autoConnect = on;
        connect();
    }

    /**
     * 2.3 执行指令
     *
     * @param isFirst  是否优先设置队列
     * @param commands 合集指令
     */
    public void executeCommand(boolean isFirst, Command... commands) {
        // When connected, the commands and the current gatt go to CommandHandler and isFirst is
        // passed through unchanged. Otherwise each command is reported as failed with its frame in
        // hex and its class name, and nothing is kept for later.
        BluetoothLog.log(TAG, "executeCommand , " + deviceInfo.getSerialNumber() + " , 是否优先：" + isFirst + " , " +
                commands.toString());
        //判断该设备是否连接
        if (isConnected()) {
            commandExecutor.execute(gatt, isFirst, commands);
            return;
        }
        //未连接：逐条上报失败
        for (Command command : commands)
            logger.report(false, deviceInfo, "executeCommand { " + BluetoothLog.toHexString(command.getFrame()) + " } failed , " +
                    "device unconnected , " + command.getClass().getName());
    }

    /**
     * 2.3 执行指令（非优先）
     */
    public void executeCommand(Command... commands) {
        executeCommand(false, commands);
    }

    /**
     * 3 主动断开连接
     */
    public void disconnect() {
        // autoConnect is cleared before the release, so the disconnect callback that follows ends
        // in the interruption branch of onScanError without reconnecting.
        logger.report(false, deviceInfo, "active disconnect");
        BluetoothLog.log(TAG, "unConnect = " + deviceInfo.getSerialNumber());

        setAutoConnect(false);
        releaseConnection();

        eventListener.onDeviceDisconnected(deviceInfo);
    }

    /**
     * 4.1 删除之前添加的特征值数据处理器
     */
    public void removeHandler(BaseDeviceListener handler) {
        // EventForwarder iterates over a copy of the list, so a handler may remove itself while it
        // is handling a value.
        if (handlers.contains(handler))
            handlers.remove(handler);
    }

    public void setAutoConnect(boolean auto) {
        autoConnect = auto;
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 5 执行读取电量指令
     */
    public void queryElectricity() {
        // Reports the cached electricity at once, forced to 0 when not connected. The
        // EventForwarder stores that value back into electricity. It then sends presetC, which is
        // reported as failed if there is no connection.
        if (!isConnected())
            electricity = 0;

        eventHandler.onDeviceValue(deviceInfo, electricity);
        executeCommand(CommandPresets.presetC);
    }

    /**
     * 6 读取固件版本
     */
    public void readFirmwareVersion() {
        // Reads the firmware characteristic directly, not through CommandHandler. The value
        // returns in onCharacteristicRead as action 1 and passes through the handler list. A
        // missing service or characteristic ends quietly with no report.
        logger.report(false, deviceInfo, "getFirmwareVersion -- 查询固件版本 --- connected = " + isConnected());
        if (!isConnected() || this.gatt == null)
            return;
        BluetoothGattService service = this.gatt.getService(BluetoothUuids.firmwareServiceUuid);
        if (service != null) {
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(BluetoothUuids.firmwareCharacteristicUuid);
            if (characteristic != null)
                gatt.readCharacteristic(characteristic);
        }
    }

    /**
     * 7 执行读取设备状态指令
     */
    public void queryStatus() {
        // Goes through executeCommand, so when not connected presetD is only reported as failed.
        executeCommand(CommandPresets.presetD);
    }

    public DeviceInfo getDevice() {
        return deviceInfo;
    }

    public boolean isAutoConnect() {
        return autoConnect;
    }

    /**
     * Both conditions must hold: gatt set by ConnectTask, and connected set by onScanStop after
     * discovery succeeds. A device that is linked but not yet discovered therefore counts as
     * unconnected.
     */
    public boolean isConnected() {
        return gatt != null && connected;
    }

    /**
     * A new instance is created for each connection attempt by ConnectTask. Characteristic traffic
     * is dispatched with an action code: 0 notification, 1 read, 2 write, 3 descriptor write.
     */
    class BleGattCallback extends BluetoothGattCallback {
        BleGattCallback() {
        }

        /**
         * 3.1.1 连接结果回调：0断开，2连上
         */
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            BluetoothLog.log(TAG, "WenDeviceGattCallback , onConnectionStateChange 0断开，2连上 status = " + status + " , newState = " + newState);
            // Closes the gatt passed in on any disconnect, including one that follows
            // releaseConnection after the field was already set to null.
            if (newState == BluetoothProfile.STATE_DISCONNECTED)
                gatt.close();
            //3.2.1 连接成功：获取服务信息
            //3.3.1 连接状态改变监听
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                //连接成功，立即发现服务：gatt.discoverServices() （执行onServicesDiscovered回调函数）
                eventHandler.onScanError(newState);
                Log.i("Ferro", "连上 Name：" + deviceInfo.getName() + " FirmwareVersion: " + deviceInfo.getModel());
                // Watch-series devices are bound and synced as soon as the link is up.
                // EventForwarder.onDeviceName does the same again once the firmware version
                // arrives.
                if (deviceInfo.isWw18Series()) {
                    Log.i("Ferro", "连上 " + deviceInfo.getName() + " 是手表");
                    deviceHelper.bindDevice(device);
                    deviceHelper.startSync(device);
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                //断开连接，按需重连
                eventHandler.onScanError(newState);
                Log.i("Ferro", "断开 Name：" + deviceInfo.getName() + " FirmwareVersion: " + deviceInfo.getModel());
                //是手表走取消绑定操作
                if (deviceInfo.isWw18Series()) {
                    Log.i("Ferro", "断开 " + deviceInfo.getName() + " 是手表");
                    deviceHelper.unbindDevice(device);
                    deviceHelper.stopSync(device);
                }
            }
        }

        /**
         * 服务发现结果回调
         * 3.1.1.1 发现服务回调
         * 3.1.1.2 发现状态监听
         */
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // The null check drops a discovery that finishes after a release, so a released client
            // is never marked connected. Success leads to onScanStop, which sets connected and
            // registers notifications. Failure leads to onScanStart, which reports -1 and does not
            // reconnect.
            Log.i(TAG, "onServicesDiscovered: " + status);
            if (BleDeviceClient.this.gatt == null) {
                return;
            }
            //3.2.2 成功：启用和设置通知
            if (status == BluetoothGatt.GATT_SUCCESS) {
                eventHandler.onScanStop();
            } else {
                //3.2.3 失败：
                eventHandler.onScanStart();
            }
        }

        /**
         * 特征读取结果回调
         * 3.2.1 接受到读取特征动作回调
         */
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Log.i(TAG, "onCharacteristicRead: " + status);
            dispatchCharacteristic(characteristic, 1);
        }

        /**
         * 特征写入结果回调
         * 3.3.1 写入特征监听
         */
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Log.i(TAG, "onCharacteristicWrite: " + status);
            dispatchCharacteristic(characteristic, 2);
        }

        /**
         * 3.4.1 描述写入回调
         */
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            Log.i(TAG, "onDescriptorWrite: " + status);
            dispatchCharacteristic(descriptor.getCharacteristic(), 3);
        }

        /**
         * 3.5.1 信号回调
         */
        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            Log.i(TAG, "onReadRemoteRssi: " + rssi + " " + status);
            // The RSSI is logged and passed to eventListener through onDeviceAttribute.
            eventHandler.onDeviceAttribute(getDevice(), rssi);
        }

        /**
         * getValue returns the bytes cached on the characteristic object. For a descriptor write,
         * that means the characteristic's value, not the descriptor's. The boolean from
         * onCharacteristicChange is ignored here.
         */
        private void dispatchCharacteristic(BluetoothGattCharacteristic characteristic, int action) {
            UUID uuid = characteristic.getUuid();
            byte[] data = characteristic.getValue();

            Log.i(TAG, "onParseCharacteristic: " + action + "| value: " + BluetoothLog.toHexString(data));

            eventHandler.onCharacteristicChange(BleDeviceClient.this.getDevice(), uuid, data, action);
        }

        /**
         * 3.6.1数据改变后的回调
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            Log.i(TAG, "onCharacteristicWrite: " + characteristic);
            dispatchCharacteristic(characteristic, 0);
        }
    }

    /**
     * 1.1.2 连接超时广播
     */
    private class ReconnectReceiver extends BroadcastReceiver {
        /**
         * Acts only on an intent with the reconnect action whose "address" extra equals the device
         * MAC, ignoring case. A missing extra gives null, and equalsIgnoreCase(null) is false, so
         * such an intent is ignored.
         */
        ReconnectReceiver() {
        }

        /**
         * 收到重连广播且地址匹配时释放连接，按需重连
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (reconnectAction.equals(intent.getAction())) {
                String macAddress = intent.getStringExtra("address");
                if (deviceInfo.getMacAddress().equalsIgnoreCase(macAddress)) {
                    // The release comes first: it sets state 3 and clears gatt, so the connect()
                    // below passes both the connected and the connecting guards. The -2 event is
                    // sent after any reconnect has been started.
                    releaseConnection();
                    logger.report(false, deviceInfo, "received reconnect broadcast");
                    if (isAutoConnect()) {
                        logger.report(false, deviceInfo, "connect timeout , is auto connect , start reconnect");
                        connect();
                    } else {
                        logger.report(false, deviceInfo, "connect timeout , not be auto connect , connect ends");
                    }
                    // -2：连接超时
                    eventListener.onClientData(BleDeviceClient.this, -2, "the connect timeout", deviceInfo);
                }
            }
        }
    }
}
