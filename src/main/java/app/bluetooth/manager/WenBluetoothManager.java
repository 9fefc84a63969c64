/*
 * Process-wide manager that scans for BLE devices, keeps one BleDeviceClient per MAC address, and
 * routes client events to app listeners. init or initWithConfig must run before getInstance
 * returns anything but null. The constructor reads the default adapter, creates a Handler on the
 * calling thread and registers an adapter-state receiver. startScan feeds results through
 * LeScanHandler to the scan listener and posts StopScanTask to end the scan. connectDevice creates
 * or reuses a client and wires it to ListenerDispatcher and ConnectionStateForwarder. The clients
 * map and the scanning flag are plain fields with no locking.
 */
package app.bluetooth.manager;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.listener.QueryListener;
import app.bluetooth.util.BluetoothLog;
import app.bluetooth.util.BluetoothUuids;

/**
 * 蓝牙外设连接管理器
 * 1、搜索蓝牙；
 * 2、连接 和 反馈蓝牙连接状态；
 * 3、断开蓝牙连接；
 * 4、回调各种蓝牙连接信息
 */
public final class WenBluetoothManager {

    /**
     * 蓝牙适配器
     */
    private BluetoothAdapter adapter;
    /**
     * 所有客户端
     */
    private HashMap<String, BleDeviceClient> clients;
    /**
     * Null until init or initWithConfig runs; after that it is never replaced.
     */
    private static WenBluetoothManager instance;
    /**
     * Used to build clients, to register and unregister receivers and to start the
     * enable-Bluetooth activity, for the whole life of the manager.
     */
    private Context context;
    /**
     * 是否正在扫描
     */
    private boolean scanning;
    private String tag = "WenBluetoothManagerTAG";
    /**
     * Created on the thread that runs init, so the stop-scan timer fires on that thread's Looper.
     */
    private Handler handler;
    /**
     * 扫描时间
     */
    private int scanTime = 10;
    /**
     * Time in milliseconds of the last onConnect pass that went ahead. It starts at 0, so the
     * first call always proceeds.
     */
    private long lastConnectTime;
    /**
     * Copied from config.mode in the constructor; only the value 1 changes behaviour, in
     * connectDevice.
     */
    private int mode = 1;
    /**
     * Read by ConnectionStateForwarder on each report; may be null.
     */
    QueryListener connectionListener;
    /**
     * Single scan listener; startScan, stopScan and LeScanHandler skip it when it is null.
     */
    DiscoveryListener scanListener;
    /**
     * Copy-on-write list created in the constructor; ListenerDispatcher and the adapter receiver
     * iterate it directly.
     */
    List<ManagerListener> listeners;
    /**
     * Either the config passed to the constructor or the default one; it is passed unchanged to
     * every new client.
     */
    private ScanConfig config;

    /**
     * These four helpers are created once per manager. startLeScan and stopLeScan must receive the
     * same callback object, and removeCallbacks only cancels the same Runnable instance that was
     * posted.
     */
    private BluetoothAdapter.LeScanCallback leScanCallback = new LeScanHandler(this);
    private ClientEventListener deviceEventListener = new ListenerDispatcher(this);
    private Runnable stopScanTask = new StopScanTask(this);
    private QueryListener connectionStateForwarder = new ConnectionStateForwarder(this);

    /**
     * 创建BleDeviceClient
     *
     * @param deviceInfo
     * @param isAutoConnection
     * @return
     */
    private BleDeviceClient createClient(DeviceInfo deviceInfo, boolean isAutoConnection) {
        // Builds a client without registering it; connectDevice stores it in clients and attaches
        // the listeners.
        BluetoothLog.log(tag, "getRemoteDeviceClient address = " + deviceInfo.getMacAddress());
        return new BleDeviceClient(context, adapter, deviceInfo, config, isAutoConnection);
    }

    /**
     * 初始化蓝牙管理者-传入上下文
     * 防止不持有具体的Activity而不能传递最好传递全局context:getApplicationContext();
     *
     * @param context
     */
    public static void init(Context context) {
        // A null config makes the constructor fall back to createDefaultConfig.
        initWithConfig(context, null);
    }

    /**
     * 使用自定义配置初始化
     *
     * @param context 上下文
     * @param config  配置，null 使用默认配置
     */
    public static void initWithConfig(Context context, ScanConfig config) {
        // The unlocked test skips the lock once an instance exists, and the second test inside the
        // lock stops two racing first calls from both constructing one. Any later call, whatever
        // its config, is only logged.
        if (instance == null) {
            synchronized (WenBluetoothManager.class) {
                if (instance == null) {
                    instance = new WenBluetoothManager(context, config);
                }
            }
        } else {
            BluetoothLog.log("WenBluetoothManagerTAG", "Already initialized");
        }
    }

    /**
     * Returns null until init or initWithConfig has run.
     */
    public static WenBluetoothManager getInstance() {
        return instance;
    }

    /**
     * 初始化
     *
     * @param context
     * @param config 配置，null 使用默认配置
     */
    private WenBluetoothManager(Context context, ScanConfig config) {
        BluetoothLog.log(tag, "init WenBluetoothManager");
        this.context = context;
        // getDefaultAdapter returns null on hardware without Bluetooth; isBluetoothEnabled checks
        // for that, so scans and connect attempts are then skipped.
        adapter = BluetoothAdapter.getDefaultAdapter();
        // The no-argument Handler binds to the calling thread's Looper, so init must run on a
        // thread that has one, such as the main thread.
        handler = new Handler();
        listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
        // With a null config, mode becomes 2 from the default config rather than the field default
        // of 1.
        if (config == null) {
            config = createDefaultConfig();
        }
        this.config = config;
        this.mode = config.mode;
        clients = new HashMap<>();
        // Registered after listeners exists, because the receiver iterates that list on every
        // state change.
        registerStateReceiver();
    }

    /**
     * 验证扫描到的蓝牙设备
     * 判断serviceUuid中是否包含fff0或fef5
     */
    boolean isWenDevice(DeviceInfo wenDevice) {
        BluetoothLog.log(tag, "checkWenDevice wenDevice = " + wenDevice.toString());
        List<UUID> uuids = wenDevice.getServiceUuids();
        // A device that advertises no service UUIDs is rejected.
        if (uuids == null || uuids.size() == 0) {
            return false;
        }
        boolean hasFF0 = false;
        boolean hasEF5 = false;
        // Each UUID is lowercased and matched as text, so the four hex digits can sit anywhere in
        // its 36-character form; 0000fff0-0000-1000-8000-00805f9b34fb matches. A UUID containing
        // both strings only sets hasFF0, which gives the same result.
        for (UUID uuid : uuids) {
            if (uuid.toString().toLowerCase().contains("fff0")) {
                hasFF0 = true;
            } else if (uuid.toString().toLowerCase().contains("fef5")) {
                hasEF5 = true;
            }

        }
        // The device is accepted if any UUID matched either string.
        if (hasFF0 || hasEF5) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 添加系统已经连接的设备
     */
    private void addSystemConnectedDevices() {
        try {
            // getConnectionState is a hidden BluetoothAdapter method reached by reflection; if it
            // is missing or inaccessible, the catch below ends the pass and no devices are added.
            Method getConnectionStateMethod = BluetoothAdapter.class.getDeclaredMethod("getConnectionState", (Class[]) null);
            getConnectionStateMethod.setAccessible(true);  //所有函数参数都是 null
            int state = (int) getConnectionStateMethod.invoke(adapter, (Object[]) null);
            // Bonded devices are checked only when this call returns STATE_CONNECTED.
            if (state == BluetoothAdapter.STATE_CONNECTED) {
                BluetoothLog.log(tag, "BluetoothAdapter.STATE_CONNECTED");
                Set<BluetoothDevice> devices = adapter.getBondedDevices();
                BluetoothLog.log(tag, "devices:" + devices.size());
                for (BluetoothDevice device : devices) {
                    Method isConnectedMethod = BluetoothDevice.class.getDeclaredMethod("isConnected", (Class[]) null);
                    getConnectionStateMethod.setAccessible(true);
                    // isConnected is also hidden and is read by reflection for each bonded device.
                    boolean isConnected = (boolean) isConnectedMethod.invoke(device, (Object[]) null);
                    if (isConnected) {
                        BluetoothLog.log(tag, "connected:" + device.getName());
                        // Connected devices go to the scan listener as hand-built DeviceInfo
                        // objects, with no isWenDevice check and no RSSI.
                        DeviceInfo info = new DeviceInfo();
                        info.setMacAddress(device.getAddress());
                        info.setDeviceName(device.getName());
                        info.setClickNum(999);
                        scanListener.onDeviceDiscovered(info);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 默认配置
     */
    private ScanConfig createDefaultConfig() {
        ScanConfig config = new ScanConfig();
        // Mode 2 means connecting one device leaves the others connected.
        config.mode = 2;
        // All three pairs share BluetoothUuids.serviceUuid and differ in characteristic: the main
        // one, the notify one and the write one.
        config.primaryFilter = new ScanConfig.ServiceFilter(
                BluetoothUuids.serviceUuid, BluetoothUuids.characteristicUuid);
        config.filters = new ArrayList<>();
        config.filters.add(new ScanConfig.ServiceFilter(
                BluetoothUuids.serviceUuid, BluetoothUuids.notifyUuid));
        config.filters.add(new ScanConfig.ServiceFilter(
                BluetoothUuids.serviceUuid, BluetoothUuids.writeUuid));
        return config;
    }

    /**
     * 注册广播，监听打开关闭适配器状态
     */
    private void registerStateReceiver() {
        BluetoothLog.log(tag, "registBroadcast");
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Only ACTION_STATE_CHANGED is listened for, though onReceive still rechecks the action.
        context.registerReceiver(new AdapterStateReceiver(), filter);
    }

    /**
     * 连接设备
     * 连接指定mac地址的外设并获取BleDeviceClient，传入mac地址可以不经过扫描直接连接到外设
     *
     * @param deviceInfo 扫描到的/指定mac地址的外设
     * @return BleDeviceClient 来控制外设, 连接过程中可以isConnected判断
     */
    public BleDeviceClient connect(DeviceInfo deviceInfo) {
        // Passes -1, which connectDevice treats like any non-positive timeout: it calls the
        // client's connect() with no timeout. Auto-reconnect is turned on.
        return connectWithTimeout(deviceInfo, -1);
    }

    /**
     * 连接设备
     * 连接指定mac地址的外设并获取BleDeviceClient，传入mac地址可以不经过扫描直接连接到外设
     *
     * @param deviceInfo 扫描到的/指定mac地址的外设
     * @param time       连接超时 ms
     * @return BleDeviceClient 来控制外设, 连接过程中可以isConnected判断
     */
    public BleDeviceClient connectWithTimeout(DeviceInfo deviceInfo, long time) {
        // Always asks for auto-reconnect; only connectDevice lets callers turn it off.
        return connectDevice(deviceInfo, time, true);
    }

    /**
     * 连接设备
     * 连接指定mac地址的外设并获取BleDeviceClient，传入mac地址可以不经过扫描直接连接到外设
     *
     * @param deviceInfo       扫描到的/指定mac地址的外设
     * @param timeout          连接超时 ms
     * @param isAutoConnection 断开后是否需要自动连接
     * @return BleDeviceClient 来控制外设, 连接过程中可以isConnected判断
     */
    public BleDeviceClient connectDevice(DeviceInfo deviceInfo, long timeout, boolean isAutoConnection) {
        // A null input returns null and leaves existing clients alone.
        if (deviceInfo == null) {
            return null;
        }
// mode为1时，搜索连接后，其他全部都断开
        if (mode == 1) {
            // getClients returns a fresh list, so disconnectDevice removing entries from clients
            // inside this loop does not affect the iteration. Auto-connect is switched off on each
            // other client before it is dropped. Example: with A and B held and mode 1, connecting
            // B disconnects and removes A only.
            for (BleDeviceClient client : getClients()) {
                if (!deviceInfo.getMacAddress().equals(client.getDevice().getMacAddress())) {
                    client.setAutoConnect(false);
                    disconnectDevice(client.getDevice());
                }
            }
        }
        BleDeviceClient client=null;
        String address = deviceInfo.getMacAddress();
        // An existing client is reused as it is, so isAutoConnection only applies when a client is
        // first created for this address.
        if (clients.containsKey(address)) {
            client = clients.get(address);
        } else {
            client = createClient(deviceInfo, isAutoConnection);
            // Every new client shares the same dispatcher and forwarder, so events from all
            // clients reach the same listeners.
            client.setEventListener(deviceEventListener);
            client.setLogger(connectionStateForwarder);
            clients.put(address, client);
        }
        // 判断是否蓝牙连接状态，连接手机蓝牙，而且设备是未连接的
        if (isBluetoothEnabled() && !client.isConnected()) {
            // A timeout above 0 uses the timed connect; 0 or negative, such as the -1 from
            // connect(), uses the untimed one. If Bluetooth is off or the client is already
            // connected, the client is returned without a connect attempt.
            if (timeout > 0) {
                client.connect(timeout);
            } else {
                client.connect();
            }
        }
        return client;
    }

    /**
     * 在可用的时候进行自动连接
     */
    public void onConnect() {
        BluetoothLog.log(tag, "onConnect");
        // 1000ms内不能操作
        if (System.currentTimeMillis() - lastConnectTime < 1000) {
            return;
        }
        // Example: a pass at 5000 ms stamps lastConnectTime; a call at 5600 ms then returns early,
        // and one at 6000 ms runs again. The stamp is set even when no client has auto-connect on.
        lastConnectTime = System.currentTimeMillis();
        List<BleDeviceClient> list = getClients();
        for (BleDeviceClient client : list) {
            // connect() is called on every client with auto-connect set, without checking
            // isConnected first.
            if (client.isAutoConnect()) {
                client.connect();
            }
        }
    }

    /**
     * 设置扫描外设的时间
     * 默认10秒，扫描时间越长越耗费电量
     *
     * @param scanTime 扫描时长，单位秒
     */
    public void setScanTime(int scanTime) {
        BluetoothLog.log(tag, "setScanTime scanTime = " + scanTime);
        // Not validated. startScan multiplies it by 1000 in int arithmetic, and a new value takes
        // effect from the next startScan.
        this.scanTime = scanTime;
    }

    /**
     * 打开蓝牙在onActivityResult收到回调结果
     *
     * @param activity 发起请求的Activity，requestCode为4096
     */
    public void requestEnable(Activity activity) {
        // Unlike requestEnableBluetooth, this starts from the caller's activity, so a result can
        // come back to it.
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 4096);
    }

    /**
     * 添加观察者
     */
    public void addListener(ManagerListener listener) {
        if (listeners == null) {
            listeners = new java.util.concurrent.CopyOnWriteArrayList<>();
        }
        // Duplicates, compared with equals, are ignored, so a listener added twice still gets each
        // event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 设置扫描监听
     */
    public void setScanListener(DiscoveryListener listener) {
        // Replaces any earlier scan listener; the manager holds only one.
        this.scanListener = listener;
    }

    /**
     * 设置连接状态监听
     */
    public void setConnectionListener(QueryListener listener) {
        // Replaces the single connection listener; ConnectionStateForwarder reads it on each
        // report, so existing clients report to the new one too.
        this.connectionListener = listener;
    }




    /**
     * 根据address断开连接
     *
     * @param address
     */
    public void disconnect(String address) {
        if (clients.containsKey(address)) {
            BluetoothLog.log(tag, "unConnect address = " + address);
            // The client is removed after its disconnect call, and its reconnect receiver is
            // unregistered. A later connect for the same address creates a new client with fresh
            // settings.
            clients.get(address).disconnect();
            // Both steps use the object stored under address: first it is disconnected, then
            // remove returns it so its receiver can be unregistered.
            context.unregisterReceiver(clients.remove(address).receiver);
        } else {
            // An unknown address, null included, is only logged.
            BluetoothLog.log(tag, "unConnect address not be exist");
        }
    }

    /**
     * 全部断开
     */
    public void disconnectAll() {
        //全部断开
        List<BleDeviceClient> list = getClients();
        for (BleDeviceClient client : list) {
            // disconnect removes entries from clients, so the loop walks the copy from getClients.
            disconnect(client.getDevice().getMacAddress());
        }
    }

    /**
     * 移除观察者
     */
    public void removeListener(ManagerListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        // Removing a listener that is not present does nothing.
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * 根据设备断开连接
     *
     * @param deviceInfo
     */
    public void disconnectDevice(DeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            // A null DeviceInfo is ignored; otherwise this is disconnect by its MAC address.
            disconnect(deviceInfo.getMacAddress());
        }
    }

    /**
     * 暂停动作
     *
     * @param address 设备mac地址
     */
    public void pauseClient(String address) {
        BleDeviceClient client = getClientByAddress(address);
        if (client != null) {
            // Calls queryElectricity on the matching client; a null, empty or unknown address does
            // nothing.
            client.queryElectricity();
        }
    }

    /**
     * 通过DeviceInfo获取BleDeviceClient
     *
     * @param deviceInfo
     * @return
     */
    public BleDeviceClient getClient(DeviceInfo deviceInfo) {
        if (deviceInfo == null) {
            return null;
        }
        // A null DeviceInfo gives null, the same as an unknown address.
        return getClientByAddress(deviceInfo.getMacAddress());
    }

    /**
     * 获取当前所有的客户端
     *
     * @return
     */
    public List<BleDeviceClient> getClients() {
        // Builds a new list on each call, in HashMap order, which is unspecified; changing the
        // list does not change clients.
        List<BleDeviceClient> clientList = new ArrayList<>();
        for (Map.Entry<String, BleDeviceClient> entry : clients.entrySet()) {
            clientList.add(entry.getValue());
        }
        return clientList;
    }

    /**
     * 重新唤醒动作
     *
     * @param address 设备mac地址
     */
    public void resumeClient(String address) {
        BleDeviceClient client = getClientByAddress(address);
        if (client != null) {
            // Calls readFirmwareVersion on the matching client when one exists for the address.
            client.readFirmwareVersion();
        }
    }

    /**
     * 根据mac地址获取BleDeviceClient
     *
     * @return BleDeviceClient
     */
    public BleDeviceClient getClientByAddress(String address) {
        BluetoothLog.log(tag, "getWenDeviceClient address = " + address);
        // TextUtils.isEmpty covers null as well as zero length, so both return null without a map
        // lookup.
        if (!TextUtils.isEmpty(address) && clients.containsKey(address)) {
            return clients.get(address);
        }
        return null;
    }

    public QueryListener getConnectionStateListener() {
        // Returns the forwarder, not the listener given to setConnectionListener; reports sent to
        // it reach whichever listener is set at that moment.
        return connectionStateForwarder;
    }

    public boolean isConnected(String address) {
        // An unknown or empty address counts as not connected.
        if (!TextUtils.isEmpty(address) && clients.containsKey(address)) {
            return clients.get(address).isConnected();
        }
        return false;
    }

    /**
     * 是否蓝牙开启
     */
    public boolean isBluetoothEnabled() {
        // False when the device has no adapter.
        return adapter != null && adapter.isEnabled();
    }

    /**
     * 是否正在扫描
     */
    public boolean isScanning() {
        // True from startScan until stopScan runs, whether stopScan is called by the timer,
        // directly, or by the receiver when the adapter turns off.
        return scanning;
    }

    /**
     * 申请启动蓝牙
     */
    public void requestEnableBluetooth() {
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // context may not be an Activity, and Android needs FLAG_ACTIVITY_NEW_TASK to start an
        // activity from a non-Activity context; no result comes back.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 手动扫描
     * 默认10秒后停止扫描
     */
    public void startScan() {
        // With Bluetooth off or absent, this returns without telling the scan listener.
        if (!isBluetoothEnabled()) {
            return;
        }
        int state = adapter.getState();
        BluetoothLog.log(tag, "onStartScan::Status = " + state);
        //如果停止，并且扫描接口不为null
        if (!scanning && leScanCallback != null) {
            scanning = true;
            if (null != scanListener) {
                // The listener hears of the start before startLeScan is called.
                scanListener.onDiscoverySucceeded();
            }
            adapter.startLeScan(leScanCallback);
            // 扫描定时器
            handler.removeCallbacks(stopScanTask);
            handler.postDelayed(stopScanTask, scanTime * 1000);
            //加入系统已经连接上的设备
            addSystemConnectedDevices();
        }

    }

    /**
     * Does nothing unless a scan is running. StopScanTask, the adapter receiver or app code may
     * call it.
     */
    public void stopScan() {
        BluetoothLog.log(tag, "onStopScan");

        if (scanning && leScanCallback != null) {
            scanning = false;
            if (null != scanListener) {
                // Every stop, including the normal end by timer, is reported through
                // onDiscoveryFailed.
                scanListener.onDiscoveryFailed();
            }
            // Removing the timer means a manual stop is not followed by a second timed stop later.
            handler.removeCallbacks(stopScanTask);
            adapter.stopLeScan(leScanCallback);
        }
    }

    /**
     * 蓝牙控制器的状态
     * 监听蓝牙状态，手机关闭蓝牙时取消正在进行的扫描
     */
    private class AdapterStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // A missing extra yields BluetoothAdapter.ERROR, which falls into the branch
                // below.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                BluetoothLog.log(tag, "onReceive action = " + intent.getAction() + " , state = " + state);
                // 通知手机蓝牙状态变化
                if (state != BluetoothAdapter.STATE_ON && state != BluetoothAdapter.STATE_OFF) {
                    for (ManagerListener listener : listeners) {
                        listener.onAdapterStateChanged(state);
                    }
                }
                switch (state) {
                    //打开蓝牙
                    case BluetoothAdapter.STATE_ON:
                        for (ManagerListener listener : listeners) {
                            listener.onAdapterStateChanged(BluetoothAdapter.STATE_ON);
                        }
                        break;
                    //手机蓝牙已经关闭，取消正在进行的扫描；
                    case BluetoothAdapter.STATE_OFF:
                        for (ManagerListener listener : listeners) {
                            listener.onAdapterStateChanged(BluetoothAdapter.STATE_OFF);
                        }
                        // When the adapter turns off, an active scan is stopped, and the scan
                        // listener hears of it through stopScan.
                        if (isScanning()) {
                            stopScan();
                        }
                        break;

                }
            }
        }
    }
}
