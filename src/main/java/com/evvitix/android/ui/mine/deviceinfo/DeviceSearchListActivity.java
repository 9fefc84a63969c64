/*
 * Scans for Bluetooth devices, lists them, and connects to the one the user taps. initBluetooth
 * registers SearchDiscoveryListener as the scan listener and starts scanning, or first asks to
 * enable Bluetooth and resumes in onActivityResult. Connection callbacks arrive as EventBus
 * messages and are handed to DeviceSearchCallback. The listeners created here receive this
 * activity, and the package-visible flags, timer and UI helpers are the state they share with it.
 * Leaving stops the scan, and finish posts a Bluetooth data refresh event.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.adapter.SignalDeviceAdapter;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.model.BluetoothCallbackEventBusTransmit;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.BluetoothEventDispatcher;
import com.evvitix.android.widget.custom.GifView;

import org.greenrobot.eventbus.ThreadMode;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;
import app.bluetooth.manager.DiscoveryListener;
import app.bluetooth.manager.ManagerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DeviceSearchListActivity extends BaseActivity {
    WenBluetoothManager manager;
    /**
     * Serial numbers of the products already bound, read from AppDataCache when the views are
     * built.
     */
    List<String> snList;

    private ListView listView;
    SignalDeviceAdapter deviceAdapter;
    DeviceInfo selectedDevice;
    Handler mainHandler;

    /**
     * Set only in onBackPressed, just before the scan is stopped.
     */
    boolean exiting = false; // 退出
    boolean searching = false; // 搜索中

    // 计时器
    private Timer timer = null;
    private TimerTask timerTask = null;
    /**
     * Reset to 0 whenever stopTimer runs.
     */
    int elapsedTicks = 0;
    private Handler uiHandler = null;
    /**
     * Three scan tip strings; updateScanState shows the first when a scan starts.
     */
    int[] tipResIds = { R.string.device_scan_tips_1, R.string.device_scan_tips_2, R.string.device_scan_tips_3 };

    private AdapterView.OnItemClickListener itemClickListener = new DeviceItemClickListener(this);

    /**
     * 扫描时间
     */
    long scanTimeout = 10000;

    /**
     * 扫描超时执行
     */
    Runnable timeoutRunnable = new ScanTimeoutRunnable(this); // 搜索计时器

    /**
     * 搜索设备
     */
    private DiscoveryListener connectListener = new SearchDiscoveryListener(this);

    /**
     * 断开未连接的设备
     */
    private void disconnectOfflineDevices() {
        // Runs before every scan start, in initBluetooth and onActivityResult: each bound product
        // whose client exists but is not connected is disconnected through the manager by its MAC
        // address.
        List<UserProd> prodList = AppDataCache.getUserProdList(this);
        for (UserProd prod: prodList) {
            BleDeviceClient device = manager.getClientByAddress(prod.macAddress);
            if (device != null && !device.isConnected()) {
                LogUtils.a("设备未连接，暂停连接，，，" + device.getDevice().toString());
                manager.disconnect(prod.macAddress);
            }
        }
    }

    /**
     * 初始化UI
     */
    private void initViews() {
        // Created in onCreate, so it is bound to the main thread's looper.
        mainHandler = new Handler();

        this.listView = ((ListView) findViewById(R.id.listview));
        this.listView.setOnItemClickListener(this.itemClickListener);
        this.deviceAdapter = new SignalDeviceAdapter(this);
        listView.setAdapter(this.deviceAdapter);

        // 设置按钮事件
        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.gif_loading).setOnClickListener(this);

        // 获取已绑定设备的序列号
        snList = new ArrayList<>();
        List<UserProd> prodList = AppDataCache.getUserProdList(this);
        for (UserProd prod: prodList) {
            snList.add(prod.evvitixSn);
        }

        // Until this is set, postMessage drops messages.
        uiHandler = new UiMessageHandler(this);
    }

    /**
     * 初始化蓝牙
     */
    private void initBluetooth() {
        manager = WenBluetoothManager.getInstance();
        manager.setScanListener(this.connectListener);

        manager.setScanTime(10*60);

        // With Bluetooth off nothing scans yet; onActivityResult handles request code 4096,
        // scanning on RESULT_OK and leaving the screen on any other result.
        if (manager.isBluetoothEnabled()) {
            disconnectOfflineDevices();
            manager.startScan();
        } else {
            manager.requestEnable(this);
        }
    }

    /**
     * 跳转处理：通常需要等待系统操作完成(打开蓝牙开关等)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 4096) {
            if (resultCode == RESULT_OK) { // 用户打开蓝牙开关
                // 执行扫描
                disconnectOfflineDevices();
                manager.startScan();
            } else { // 取消
                onBackPressed();
            }
        }
    }


    /**
     * 退出后台
     */
    @Override
    public void onBackPressed () {
        exiting = true;
        manager.stopScan();

        super.onBackPressed();
    }

    /**
     * oncreate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_device_search_list, -1);

        initViews();
        initBluetooth();
    }

    /**
     *  订阅，在Android的主线程中被调用
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(EventMessage message) {
        super.onEventMainThread(message);
        LogUtils.a("DeviceSearchListActivity.java onEventMainThread");
        // Connection events are passed on to eventListener, the DeviceSearchCallback.
        BluetoothCallbackEventBusTransmit.handleBluetoothCallbackEvent(message, eventListener);
    }

    /**
     * 按钮事件
     */
    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            // updateScanState disables this view while a scan runs, so this restart is reachable
            // only when idle.
            case R.id.gif_loading: // 搜索
                manager.startScan();
                break;
            case R.id.btnBack:
                onBackPressed();
                break;
        }
    }

    /**
     * 启动计时器，每2秒执行一次
     */
    final void startTimer() {
        // Lazily creates the timer and its task, then runs the task at once and every 2000 ms on
        // the timer's own thread. Call stopTimer before starting again, because scheduling a
        // TimerTask that is already scheduled throws IllegalStateException.
        if (this.timer == null) {
            this.timer = new Timer();
        }

        if (timerTask == null) {
            this.timerTask = new SearchTimeoutTask(this);
        }

        if (timer != null && timerTask != null) {
            this.timer.schedule(this.timerTask, 0, 2000);
        }
    }



    /**
     * 停止计时器
     */
    final void stopTimer() {
        // A cancelled Timer cannot schedule again, so both are dropped here and startTimer builds
        // fresh ones; the tick count restarts at 0.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }

        if (this.timerTask != null) {
            this.timerTask.cancel();
            this.timerTask = null;
        }
        this.elapsedTicks = 0;
    }

    // 在UI线程设置控件可见性
    final void setVisibilityById(int resId, int visible) {
        // Goes through runOnUiThread, so it may be called from the timer thread or other
        // background callbacks.
        runOnUiThread(new VisibilityUpdateTask(this, resId, visible));
    }

    // 供同包的回调类更新扫描界面
    static void applyScanState(DeviceSearchListActivity activity, boolean scanStatus) {
        // Must be called on the main thread, since updateScanState touches the gif view directly.
        activity.updateScanState(scanStatus);
    }

    /**
     * 更新界面
     */
    private void updateScanState(boolean scanStatus) {
        ((GifView) findViewById(R.id.gif_loading)).setPaused(!scanStatus);
        // While scanning, the gif animates but ignores clicks; when idle, it pauses and becomes
        // the search button. The tip texts and visibility go through the UI-thread helpers.
        findViewById(R.id.gif_loading).setEnabled(!scanStatus);
        setTextById(R.id.text_loading, scanStatus ? R.string.device_scanning : R.string.device_clickToSearch);
        setTextById(R.id.text_searchNum, scanStatus ? R.string.device_scan_tips_1 : R.string.device_scan_tip);
        setVisibilityById(R.id.rl_searchNum, scanStatus ? View.VISIBLE : View.GONE);

        // Only a starting scan touches the list: the list is shown and the no-data view hidden; a
        // stopped scan leaves both as they are.
        if (scanStatus) {
            setVisibilityById(R.id.listview, View.VISIBLE);
            setVisibilityById(R.id.layout_noData, View.GONE);
        }
    }

    /**
     * 连接手环
     * @param position 列表中的位置
     */
    final void connectDevice(int position) {
        // Remembers the tapped device and marks its row selected, then asks the manager to connect
        // to it.
        this.selectedDevice = this.deviceAdapter.getItem(position);
        this.deviceAdapter.setSelectedPosition(position);
        manager.connectDevice(this.selectedDevice, 10000, false); // 连接设备
    }

    /**
     * 更新搜索界面提示信息
     */
    public void setTextById (int resId, int msgId) {
        runOnUiThread(new TextUpdateTask(this, resId, msgId));
    }

    @Override
    public void finish() {
        super.finish();
        // Every close of this screen, by back or otherwise, posts a Bluetooth data refresh event.
        BluetoothEventDispatcher.post(EventType.EVENT_TYPE_BLUETOOTH_DATA_REFRESH);
    }

    public void postMessage(int what) {
        // Ignored before initViews creates uiHandler; otherwise an empty message with the given
        // what is queued for UiMessageHandler.
        if (uiHandler != null) {
            Message msg = Message.obtain(uiHandler, what);
            uiHandler.sendMessage(msg);
        }
    }

    private ManagerListener eventListener = new DeviceSearchCallback(this);
}
