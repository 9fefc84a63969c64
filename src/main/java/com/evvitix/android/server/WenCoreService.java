/*
 * Turns the base Bluetooth service's device callbacks into app events: most callbacks wrap their
 * data in a BluetoothCallbackEventBusTransmit and post it through BluetoothEventDispatcher. On
 * creation it registers with EventBus, starts the push and notification services, builds the
 * upload, heartbeat and log managers, and registers a broadcast receiver whose actions drive log
 * uploads, album publishing and sweet-info requests. Cached user products are reconnected on every
 * start command and on a data refresh event. When a cached product's device reports in through
 * onClientDisconnected, its settings and local clock are pushed to it. Single or double clicks may
 * send a reply message, gated by cached status and timestamps.
 */
package com.evvitix.android.server;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

import com.alibaba.sdk.android.push.ChannelService;
import com.alibaba.sdk.android.push.MsgService;
import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.BluetoothCallbackEventBusTransmit;
import com.evvitix.android.model.SleepTimeIntervalSettingInfo;
import com.evvitix.android.model.SwitchInfo;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.model.UserLovers;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.server.manager.ActionGroupAnalysis;
import com.evvitix.android.server.manager.HeartBeatManager;
import com.evvitix.android.server.manager.LogManager;
import com.evvitix.android.ui.health.ai.remind.RemindTaskUtils;
import com.evvitix.android.ui.love.LoveResponedActivity;
import com.evvitix.android.ui.love.sweetword.SweetWordRequests;
import com.evvitix.android.ui.love.timealbum.TimeAlbumUploadManager;
import com.evvitix.android.ui.mine.deviceinfo.DeviceBindUtils;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.BluetoothEventDispatcher;
import com.evvitix.android.utils.DeviceCommandSender;
import com.evvitix.android.utils.colors.TaskCallback;
import com.evvitix.bluetoothsdk.core.service.WenBluetoothCoreService;

import bluetooth.command.BaseCommand;
import bluetooth.command.ExtendedCommand;
import bluetooth.command.RangeCommand;
import bluetooth.command.TimeSyncCommand;
import app.bluetooth.util.AdvertiseData;
import app.bluetooth.device.AlarmModel;
import app.bluetooth.device.DeviceInfo;
import app.bluetooth.device.SleepCounterModel;
import app.bluetooth.device.SleepDay;
import app.bluetooth.device.StepRecord;
import app.bluetooth.device.WearStatus;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;
import app.bluetooth.action.DeviceActions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WenCoreService extends WenBluetoothCoreService {
    private String logTag = "WenCoreServiceTAG";
    private HeartbeatReceiver heartbeatReceiver;
    private NotificationManager notificationManager;
    private TimeAlbumUploadManager timeAlbumManager;
    private HeartBeatManager heartbeatManager;
    private LogManager logManager;
    private CoreBinder binder;

    /**
     * Event ids already posted as SOS triggers. onDeviceEvent adds each new id once and nothing in
     * this class removes entries, so a repeated id from any device is posted only the first time
     * while this instance lives.
     */
    List<Integer> sosTriggeredCodes = new ArrayList<>();

    /**
     * Pushes cached sleep settings, reminder tasks and the sleep time window to one client. Cached
     * switch entries 10 and 11 must both exist because their values are read without a check.
     * Entry 11 becomes a boolean where any non-zero value is true, so 2 gives true and 0 gives
     * false.
     */
    private void syncDeviceSettings(BleDeviceClient client) {
        SwitchInfo switchInfo1 = AppDataCache.findSwitchInfo(10);
        SwitchInfo switchInfo2 = AppDataCache.findSwitchInfo(11);
        DeviceBindUtils.sendSleepSettings(this, client);
        RemindTaskUtils.sendRemindTasks(client, switchInfo1.switchValue, switchInfo2.switchValue == 0 ? false : true);
        SleepTimeIntervalSettingInfo sleepTimeIntervalSetting = AppDataCache.getSleepTimeIntervalSetting(this);
        // The cached window's begin and end times are sent as a range command after the reminders.
        RangeCommand.Builder builder = new RangeCommand.Builder();
        builder.setExtendedRange(sleepTimeIntervalSetting.getBeginTime(), sleepTimeIntervalSetting.getEndTime());
        DeviceCommandSender.send(client, builder.build());
    }

    /**
     * Passed to sendSweetWord in replyToLoveTalk as the callback for that request.
     */
    private TaskCallback eventListener = new ActionGroupCallback(this);

    /**
     * Set true by HeartbeatReceiver when the send-to-others broadcast arrives, and reset by
     * replyToLoveTalk once a reply passes both time checks.
     */
    boolean syncPending = false;

    /**
     * Only enqueues an asynchronous request for the latest sweet info and returns before any
     * response. LastSweetInfoCallback handles the result.
     */
    private void subscribeEvents() {
        ApiRequests.getInstance().getLastSweetInfoNow().enqueue(new LastSweetInfoCallback(this));
    }

    /**
     * Builds a DeviceInfo from each cached product's MAC, name and serial and asks the manager to
     * connect to it. An empty cache connects nothing. Called from onStartCommand and on the data
     * refresh event.
     */
    private void loadSavedDevices() {
        List<UserProd> userProdList = AppDataCache.getUserProdList(this);
        for (UserProd prod : userProdList) {
            DeviceInfo info = new DeviceInfo();
            info.setMacAddress(prod.macAddress);
            info.setDeviceName(prod.name);
            info.setSerialNumber(prod.evvitixSn);
            bluetoothManager.connect(info);
        }
    }

    /**
     * Replies only when the cached status is "2", the status changed less than 10,000 ms ago and
     * the last reply was at least 1,500 ms ago. Example: status time 100,000 and now 104,000 give
     * 4,000 < 10,000, but a last send at 103,000 gives 1,000 < 1,500, so the click is ignored.
     */
    private void replyToLoveTalk(DeviceInfo info) {
        // With nothing stored, status "1" blocks replies, a missing status time defaults to now
        // (difference 0) and a missing send time of 0 passes the throttle. Both stored times must
        // parse as long, or parseLong throws NumberFormatException.
        String loveTalkAgreeStatus = AppDataCache.getValue(MyApp.instance, "lovertalk_status", String.valueOf(1));
        long loveTalkTime = System.currentTimeMillis();
        long loveTalkStatusTimeLong = Long.parseLong(AppDataCache.getValue(MyApp.instance, "lovertalk_status_time", String.valueOf(loveTalkTime)));
        long lastSendLoveTalkTime = Long.parseLong(AppDataCache.getValue(MyApp.instance, "lovertalk_send_time", "0"));
        // Reply only within 10 s of the status change, and at most once every 1.5 s
        if ("2".equals(loveTalkAgreeStatus) && loveTalkTime - loveTalkStatusTimeLong < 10 * 1000) {
            if (loveTalkTime - lastSendLoveTalkTime < 1500) {
                LogUtils.a("ActionGroupAnalysisTAG", "距离上次回复时间小于1.5秒，忽略");
                return;
            }
            syncPending = false;
            LogUtils.a("ActionGroupAnalysisTAG", "正在回应蜜语...");
            // The send time is stored before anything goes out, so the 1.5 s throttle counts from
            // this attempt even if sending fails.
            AppDataCache.putValue(MyApp.instance, "lovertalk_send_time", String.valueOf(loveTalkTime));
            UserInfo currentUserInfo = AppDataCache.getCurrentUserInfo(MyApp.instance);
            UserLovers userLovers = AppDataCache.getUserLovers(MyApp.instance);
            // The clicked device's client is looked up, and its serial selects the cached product
            // whose switch 18 must equal 1 for the sweet word to be sent.
            BleDeviceClient bleDeviceClient = WenBluetoothManager.getInstance().getClient(info);
            UserProd prod = AppDataCache.findUserProd(MyApp.instance, bleDeviceClient.getDevice().getSerialNumber());
            if (prod != null && prod.getSwitchValue(18) == 1) {
                // No sweet word is sent while LoveResponedActivity reports itself showing, but the
                // enable command below is still sent.
                if (!LoveResponedActivity.Companion.isShowing()) {
                    SweetWordRequests.sendSweetWord(bleDeviceClient, currentUserInfo.evvitixId, 2, userLovers.loversId, eventListener);
                }
            }
            // Goes through sendToSwitchedDevices with switch 18 rather than only to the clicked
            // client.
            BaseCommand.Builder builder = new ExtendedCommand.Builder();
            builder.enable();
            DeviceCommandSender.sendToSwitchedDevices(false, 18, builder.build());
        } else {
            LogUtils.a("ActionGroupAnalysisTAG", "222222222222");
        }
    }

    public void updateStatus(String status) {
    }

    public class CoreBinder extends Binder {
    }

    /**
     * EventBus registration comes first, then the binder, managers and receiver. onEventMainThread
     * and HeartbeatReceiver use the managers assigned here, so they depend on this having run.
     */
    private void initServices() {
        EventBus.getDefault().register(this);

        // Starts the push SDK's channel and message services and the notification service
        // alongside this one.
        startService(new Intent(this, ChannelService.class));
        startService(new Intent(this, MsgService.class));
        startService(new Intent(this, WenNotificationService.class));
        this.binder = new CoreBinder();
        timeAlbumManager = TimeAlbumUploadManager.getInstance(this.getApplicationContext());
        heartbeatManager = new HeartBeatManager(this.getApplicationContext());
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        logManager = LogManager.getInstance(MyApp.instance);
        // logManager is the manager's connection listener, so it receives the device logs
        // alongside this service.
        bluetoothManager.setConnectionListener(logManager);

        this.registerScreenReceiver();
        // Handles pending time album work at startup. Later checks come from publish or delete
        // completion events and from connectivity changes while a network is up.
        timeAlbumManager.checkAndPublish();

        this.updateStatus("未绑定设备");
    }

    /**
     * Registers HeartbeatReceiver for screen on, user present, time tick, connectivity change and
     * the two app broadcasts. A failed registration is swallowed, leaving the service running
     * without these triggers.
     */
    private void registerScreenReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.SCREEN_ON");
        filter.addAction("android.intent.action.USER_PRESENT");
        filter.addAction("android.intent.action.TIME_TICK");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("NotifyServiceSendToOhters");
        filter.addAction("NotifyServiceReceiveFromOhters");
        heartbeatReceiver = new HeartbeatReceiver();
        try {
            this.registerReceiver(heartbeatReceiver, filter);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onAdapterStateChanged(int state) {
        BluetoothCallbackEventBusTransmit bluetoothCallbackEventBusTransmit = new BluetoothCallbackEventBusTransmit();
        bluetoothCallbackEventBusTransmit.setRemark("蓝牙开关状态变化了");
        BluetoothEventDispatcher.postEvent(EventType.EVENT_TYPE_WENBLUETOOTH_Switch_STATUS_CHANGED, bluetoothCallbackEventBusTransmit);
    }

    @Override
    public void onClientData(BleDeviceClient client, int rssi, String waveData, DeviceInfo deviceInfo) {
        // Posts status code 3 with the wave data string, client and device info on the shared
        // status event type.
        BluetoothEventDispatcher.postEvent(EventType.EVENT_TYPE_WENBLUETOOTH_STATUS, new BluetoothCallbackEventBusTransmit(3, waveData, client, deviceInfo));
        LogUtils.a(logTag, "onConnectFailed WenDevice = " + client.getDevice().toString());
        this.updateStatus("设备已断开");
    }

    @Override
    public void onClientConnected(BleDeviceClient client, DeviceInfo deviceInfo) {
        // Status code 1 on the shared status event type. Subscribers tell these callbacks apart by
        // this code, with 2 and 4 used further down.
        BluetoothEventDispatcher.postEvent(EventType.EVENT_TYPE_WENBLUETOOTH_STATUS, new BluetoothCallbackEventBusTransmit(1, "正在连接", client, deviceInfo));
        LogUtils.a(logTag, "onConnectStart WenDevice = " + client.getDevice().toString());
        this.updateStatus("正在连接设备...");
    }

    @Override
    public void onDeviceFound(DeviceInfo deviceInfo) {
        LogUtils.a("rogue", "onReceivedSleepReport");
    }

    @Override
    public void onDeviceWearStatus(DeviceInfo deviceInfo, WearStatus wearStatus) {
        BluetoothCallbackEventBusTransmit bluetoothCallbackEventBusTransmit = new BluetoothCallbackEventBusTransmit();
        bluetoothCallbackEventBusTransmit.setDeviceModel(deviceInfo);
        bluetoothCallbackEventBusTransmit.setHeartBeatModel(wearStatus);
        bluetoothCallbackEventBusTransmit.setRemark("心率数据回调");
        BluetoothEventDispatcher.postEvent(EventType.EVENT_TYPE_WENBLUETOOTH_ReceivedHeartBeatRate, bluetoothCallbackEventBusTransmit);
    }

    @Override
    public void onDeviceAdvertise(DeviceInfo deviceInfo, AdvertiseData advertiseData) {
        BluetoothCallbackEventBusTransmit bluetoothCallbackEventBusTransmit = new BluetoothCallbackEventBusTransmit();
        bluetoothCallbackEventBusTransmit.setDeviceModel(deviceInfo);
        bluetoothCallbackEventBusTransmit.setHeartWorkMode(advertiseData);
        bluetoothCallbackEventBusTransmit.setRemark("心率模式回调");
        BluetoothEventDispatcher.postEvent(EventType.EVENT_TYPE_WENBLUETOOTH_ReceivedHeartBeatMode, bluetoothCallbackEventBusTransmit);
    }

    @Override
    public void onDeviceFlag(DeviceInfo deviceInfo, Boolean aBoolean) {
        BluetoothCallbackEventBusTransmit bluetoothCallbackEventBusTransmit = new BluetoothCallbackEventBusTransmit();
        bluetoothCallbackEventBusTransmit.setDeviceModel(deviceInfo);
        bluetoothCallbackEventBusTransmit.setSupportTemperatureFunc(aBoolean);
        bluetoothCallbackEventBusTransmit.setRemark("体温功能是否支持回调");
        BluetoothEventDispatcher.postEvent(EventType.EVENT_TYPE_WENBLUETOOTH_ReceivedTemperatureSupport, bluetoothCallbackEventBusTransmit);
    }

    @Override
    public void onDeviceRssi(DeviceInfo deviceInfo, int offlineNum) {
        LogUtils.a(logTag, "离线计数回调");
        BluetoothCallbackEventBusTransmit bluetoothCallbackEventBusTransmit = new BluetoothCallbackEventBusTransmit();
        bluetoothCallbackEventBusTransmit.setDeviceModel(deviceInfo);
        bluetoothCallbackEventBusTransmit.setOfflineNum(offlineNum);
        bluetoothCallbackEventBusTransmit.setRemark("离线计数回调");
        BluetoothEventDispatcher.postEvent(EventType.EVENT_TYPE_WENBLUETOOTH_ReceivedOfflineNianzhu, bluetoothCallbackEventBusTransmit);
    }

    @Override
    public void onDeviceText(DeviceInfo deviceInfo, String text) {
    }

    @Override
    public void onDeviceValue(DeviceInfo deviceInfo, int electricity) {
        BluetoothCallbackEventBusTransmit bluetoothCallbackEventBusTransmit = new BluetoothCallbackEventBusTransmit();
        bluetoothCallbackEventBusTransmit.setElectricity(electricity);
        bluetoothCallbackEventBusTransmit.setDeviceModel(deviceInfo);
        bluetoothCallbackEventBusTransmit.setRemark("电量回调");
        BluetoothEventDispatcher.postEvent(EventType.EVENT_TYPE_WENBLUETOOTH_ElectricityChange, bluetoothCallbackEventBusTransmit);
    }

    @Override
    public void onClientDisconnected(BleDeviceClient client, DeviceInfo deviceInfo) {
        // Posts status code 2, then requests the firmware version. Devices among the user's cached
        // products also get settings and the clock.
        BluetoothEventDispatcher.postEvent(EventType.EVENT_TYPE_WENBLUETOOTH_STATUS, new BluetoothCallbackEventBusTransmit(2, "连接成功", client, deviceInfo));
        LogUtils.a(logTag, "onConnectSuccess WenDevice = " + client.getDevice().toString());
        client.readFirmwareVersion();

        // Looked up by serial number, so a device missing from the cached product list gets
        // neither settings nor time sync.
        UserProd prod = AppDataCache.findUserProd(this, client.getDevice().getSerialNumber());
        if (prod != null) {
            // Settings are sent before the time sync command.
            syncDeviceSettings(client);
            // The device is sent local wall-clock time, which is the UTC epoch plus the zone
            // offset at that moment. For UTC+8, 28,800,000 ms are added. The offset includes
            // daylight saving.
            long now = System.currentTimeMillis();
            long time = now + Calendar.getInstance().getTimeZone().getOffset(now);
            TimeSyncCommand.Builder builder = new TimeSyncCommand.Builder();
            builder.setTimestamp(time);
            DeviceCommandSender.send(client, builder.build());
        }

        this.updateStatus("设备已连接");
    }

    @Override
    public void onDeviceAdvertise(DeviceInfo deviceInfo, DeviceActions.ClickType clickType) {
        BluetoothCallbackEventBusTransmit bluetoothCallbackEventBusTransmit = new BluetoothCallbackEventBusTransmit();
        bluetoothCallbackEventBusTransmit.setActionType(clickType);
        bluetoothCallbackEventBusTransmit.setDeviceModel(deviceInfo);
        bluetoothCallbackEventBusTransmit.setRemark("动作回调");
        BluetoothEventDispatcher.postEvent(EventType.EVENT_TYPE_WENBLUETOOTH_ReceivedAction, bluetoothCallbackEventBusTransmit);
        LogUtils.a(logTag, "onReceivedAction WenDevice = " + deviceInfo.toString() + " , actionType = " + clickType.toString());
        // Every click type is posted above, but only single and double clicks go on to
        // replyToLoveTalk.
        if (clickType == DeviceActions.ClickType.DOUBLE_CLICK || clickType == DeviceActions.ClickType.SINGLE_CLICK) {
            replyToLoveTalk(deviceInfo);
        }
    }

    @Override
    public void onDeviceItems(DeviceInfo deviceInfo, List<SleepDay> sleepDays) {
        LogUtils.a("rogue", "onReceivedSleepSummer");
        BluetoothCallbackEventBusTransmit callbackEventBusTransmit = new BluetoothCallbackEventBusTransmit();
        callbackEventBusTransmit.setDeviceModel(deviceInfo);
        callbackEventBusTransmit.setSleepSummerDayList(sleepDays);
        callbackEventBusTransmit.setRemark("睡眠概要回调");
        BluetoothEventDispatcher.postEvent(EventType.EVENT_TYPE_WENBLUETOOTH_ReceivedSleepSummer, callbackEventBusTransmit);
    }

    @Override
    public void onDeviceServices(DeviceInfo deviceInfo, List<SleepCounterModel> list) {
        LogUtils.a("rogue", "onReceivedSleepDetails");
        BluetoothCallbackEventBusTransmit callbackEventBusTransmit = new BluetoothCallbackEventBusTransmit();
        callbackEventBusTransmit.setDeviceModel(deviceInfo);
        callbackEventBusTransmit.setSleepDetailList(list);
        callbackEventBusTransmit.setRemark("睡眠详情回调");

        BluetoothEventDispatcher.postEvent(EventType.EVENT_TYPE_WENBLUETOOTH_ReceivedSleepDetails, callbackEventBusTransmit);
    }

    @Override
    public void onDeviceCharacteristics(DeviceInfo deviceInfo, DeviceActions.ClickType[] clickTypes) {
        // Posts the raw action group first, then hands it to the ActionGroupAnalysis singleton.
        BluetoothCallbackEventBusTransmit bluetoothCallbackEventBusTransmit = new BluetoothCallbackEventBusTransmit();
        bluetoothCallbackEventBusTransmit.setActionGroup(clickTypes);
        bluetoothCallbackEventBusTransmit.setDeviceModel(deviceInfo);
        bluetoothCallbackEventBusTransmit.setRemark("动作组回调");
        BluetoothEventDispatcher.postEvent(EventType.EVENT_TYPE_WENBLUETOOTH_ReceivedActionGroup, bluetoothCallbackEventBusTransmit);

        ActionGroupAnalysis analysis = ActionGroupAnalysis.getInstance();
        // The singleton's context is set on every call, before analyzeAction runs.
        analysis.setContext(this.getApplicationContext());
        for (int i = 0; i < clickTypes.length; i++) {
            LogUtils.a("actionName " + i + " name=" + clickTypes[i].name());
        }
        WenBluetoothManager wenBluetoothManager = WenBluetoothManager.getInstance();
        // The client is resolved from the device info through the manager singleton.
        analysis.analyzeAction(wenBluetoothManager.getClient(deviceInfo), clickTypes);
    }

    @Override
    public void onDeviceEvent(DeviceInfo deviceInfo, int id) {
        // Deduplicates by id: if ids 5, 5 and 7 arrive, events are posted for 5 and 7 only.
        if (!sosTriggeredCodes.contains(id)) {
            sosTriggeredCodes.add(id);
            BluetoothEventDispatcher.postEvent(EventType.EVENT_TYPE_SOS_TRIGGER, id);
        }
    }

    @Override
    public void onDeviceAlarm(DeviceInfo deviceInfo, AlarmModel model) {
    }

    @Override
    public void onDeviceInfo(DeviceInfo deviceInfo, StepRecord stepRecord) {
        BluetoothCallbackEventBusTransmit bluetoothCallbackEventBusTransmit = new BluetoothCallbackEventBusTransmit();
        bluetoothCallbackEventBusTransmit.setDeviceModel(deviceInfo);
        bluetoothCallbackEventBusTransmit.setTemperatureModel(stepRecord);
        bluetoothCallbackEventBusTransmit.setRemark("体温数据回调");
        BluetoothEventDispatcher.postEvent(EventType.EVENT_TYPE_WENBLUETOOTH_ReceivedTemperatureValue, bluetoothCallbackEventBusTransmit);
    }

    @Override
    public void onDeviceName(DeviceInfo deviceInfo, String firmwareVersion) {
        BluetoothCallbackEventBusTransmit bluetoothCallbackEventBusTransmit = new BluetoothCallbackEventBusTransmit();
        bluetoothCallbackEventBusTransmit.setDeviceModel(deviceInfo);
        bluetoothCallbackEventBusTransmit.setFirmwareVersion(firmwareVersion);
        bluetoothCallbackEventBusTransmit.setRemark("固件版本回调");
        BluetoothEventDispatcher.postEvent(EventType.EVENT_TYPE_WENBLUETOOTH_ReceivedFirmwareVersion, bluetoothCallbackEventBusTransmit);
        LogUtils.a(logTag, "onReceivedFirmwareVersion WenDevice = " + deviceInfo + " , version = " + firmwareVersion);
    }

    @Override
    public void onDeviceDisconnected(DeviceInfo deviceInfo) {
        // Status code 4 with a null client, since only device info is available here.
        BluetoothEventDispatcher.postEvent(EventType.EVENT_TYPE_WENBLUETOOTH_STATUS, new BluetoothCallbackEventBusTransmit(4, "断开连接", null, deviceInfo));
        LogUtils.a(logTag, "WenDeviceClient WenDevice = " + deviceInfo.toString());
        UserInfo userInfo = AppDataCache.getCurrentUserInfo(this);
        // Without a logged-in user nothing is saved. Otherwise a product holding only the serial
        // and user id goes to saveUserProdLocation.
        if (userInfo != null) {
            UserProd model = new UserProd();
            model.evvitixSn = deviceInfo.getSerialNumber();
            model.evvitixId = userInfo.evvitixId;
            DeviceBindUtils.saveUserProdLocation(this, model);
        }
        this.updateStatus("设备已断开");
        LogUtils.a("设备已断开");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns the CoreBinder created in initServices.
        return this.binder;
    }

    @Override
    public void onCreate() {
        // initServices runs only after super.onCreate() has completed the base service's creation.
        super.onCreate();
        LogUtils.a("WenCoreServicesTAG", "onCreate");
        this.initServices();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.a("WenCoreServicesTAG", "onDestroy");
        // Matches the EventBus registration in initServices, so no events reach this instance
        // after destruction.
        EventBus.getDefault().unregister(this);
        // Fails only where registerScreenReceiver's registration failed.
        try {
            this.unregisterReceiver(heartbeatReceiver);
        } catch (Exception ex) {
        }
    }

    /**
     * EventBus delivers these on the main thread, and event types not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage messageEvent) {
        switch (messageEvent.type) {
            case EVENT_TYPE_INIT_HEARTBEAT: {
                // Resumes the heartbeat manager created in initServices.
                heartbeatManager.resume();
                break;
            }
            case EVENT_TYPE_TIMEABLUM_PUBLISH_COMPLETE:
            case EVENT_TYPE_TIMEABLUM_DELETE_COMPLETE: {
                // Either completion event triggers another check and publish.
                timeAlbumManager.checkAndPublish();
                break;
            }
            case EVENT_TYPE_BLUETOOTH_DATA_REFRESH: {
                this.loadSavedDevices();
                break;
            }
            case EVENT_TYPE_SUBMIT_LOGFILE: {
                // The manual flag is set before the check, so this upload is marked manual, unlike
                // the checks from screen and time tick broadcasts.
                logManager.setManualUpload(true);
                logManager.checkAndUpload();
                break;
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.a("WenCoreServicesTAG", "onStartCommand");
        // Reconnects cached devices on every start request, not only the first.
        this.loadSavedDevices();
        // 3 is Service.START_REDELIVER_INTENT: if the process is killed, the system restarts the
        // service and redelivers the last intent.
        return 3;
    }

    /**
     * Maps each registered action to an index, then acts on that index. An action not listed keeps
     * -1 and matches no case.
     */
    public class HeartbeatReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            byte actionIndex = -1;
            switch (action) {
                // The system sends TIME_TICK each minute, so the log upload check below runs about
                // once a minute while registered.
                case "android.intent.action.TIME_TICK": {
                    actionIndex = 5;
                    break;
                }
                case "android.intent.action.SCREEN_ON": {
                    actionIndex = 0;
                    break;
                }
                case "android.intent.action.USER_PRESENT": {
                    actionIndex = 1;
                    break;
                }
                case "NotifyServiceSendToOhters": {
                    actionIndex = 3;
                    break;
                }
                case "android.net.conn.CONNECTIVITY_CHANGE": {
                    actionIndex = 2;
                    break;
                }
                case "NotifyServiceReceiveFromOhters": {
                    actionIndex = 4;
                    break;
                }
            }
            switch (actionIndex) {
                case 2: {
                    // Publishing is tried only when AppUtils reports a connected network, so a
                    // change to disconnected does nothing.
                    if (AppUtils.isNetworkConnected()) {
                        timeAlbumManager.checkAndPublish();
                        break;
                    }
                    break;
                }
                // Screen on, user present and time tick all lead to the same log upload check.
                case 0:
                case 1:
                case 5: {
                    logManager.checkAndUpload();
                    break;
                }
                case 3: {
                    // Marks a sync as pending, then requests the latest sweet info.
                    syncPending = true;
                    WenCoreService.this.subscribeEvents();
                    break;
                }
                case 4: {
                    break;
                }
            }
        }
    }
}
