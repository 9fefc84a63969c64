/*
 * Takes a BLE client already known to WenBluetoothManager for the mac_address extra and binds it
 * to the current user as a product. onCheckResult records step support and arms a timeout.
 * submitDevice cancels that timeout, fills a UserProd, syncs the device clock and alarms, and
 * sends the DealUserProd request. onTaskResult stores the server reply, pushes settings to the
 * device and opens BieDeviceSuccessActivity. Connection events arrive over EventBus and are handed
 * to ConnectCallback. Each call to finish cancels the timeout and sends the default light pattern.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.ManagerListener;
import app.bluetooth.manager.WenBluetoothManager;
import app.step.StepCounterManager;
import app.step.StepListener;
import bluetooth.command.DataCommand;
import bluetooth.command.ExtendedCommand;
import bluetooth.command.TimeSyncCommand;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.model.AlarmBean;
import com.evvitix.android.model.BluetoothCallbackEventBusTransmit;
import com.evvitix.android.model.PicInfo;
import com.evvitix.android.model.SwitchInfo;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.server.LightColor;
import com.evvitix.android.server.LightPresets;
import com.evvitix.android.server.manager.ActionGroupAnalysis;
import com.evvitix.android.ui.health.ai.remind.RemindTaskUtils;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DeviceCommandSender;
import com.evvitix.android.utils.GsonUtils;
import com.evvitix.android.utils.colors.TaskType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Confirms the connected bracelet and binds it to the user.
 */
public class DeviceConfirmBindActivity extends BaseActivity {
    /**
     * Used for every command and disconnect here, and assigned only in initDevice from the
     * manager's lookup.
     */
    BleDeviceClient connection;

    private String macAddress;
    boolean isSingle;

    /**
     * Overwritten by onCheckResult and read only in submitDevice to build supportList.
     */
    private boolean canCountStep = true; // 是否支持计步
    /**
     * Delay for timeoutTask, counted from onCheckResult: 15000 ms is 15 seconds.
     */
    private long timeoutMillis = 15000; // 连接超时时间

    int retryCount = 3; // 重试次数
    int remainingRetries = retryCount;

    /**
     * Posted by onCheckResult and removed in submitDevice, abortBind and finish.
     */
    private Runnable timeoutTask = new ConfirmRunnable(this);// 超时任务

    DeviceInfo device;
    /**
     * Created in submitDevice and filled further in onTaskResult, so a DealUserProd result needs a
     * prior submit.
     */
    private UserProd userProd;
    private Handler handler;
    private WenBluetoothManager bluetoothManager;
    StepCounterManager stepCounterManager;

    boolean isWaiting; // 是否正在等待


    boolean isTimerRunning = false;
    StepListener sessionListener = new ConfirmCallback(this);
    /**
     * Receives the Bluetooth events that onEventMainThread unpacks from EventBus messages.
     */
    private ManagerListener eventListener =  new ConnectCallback(this);
    boolean isSleepSupported = false;
    /**
     * Both are read in submitDevice; if nothing updates them, the product is sent with an empty
     * firmware version and without sleep support.
     */
    String firmwareVersion = "";

    /**
     * 提交连接设备
     */
    final void submitDevice() {
        // Cancelling first keeps the timeout from firing while the server request is pending.
        handler.removeCallbacks(timeoutTask);

        CommonParams commParam = new CommonParams();
        this.userProd = new UserProd();

        this.userProd.evvitixSn = this.device.getSerialNumber();
        LogUtils.a("rogue", "evvitixSn=" + this.userProd.evvitixSn);
        this.userProd.prodType = 1;
        this.userProd.evvitixId = userInfo.evvitixId;
        this.userProd.name = this.device.getName();
        this.userProd.macAddress = device.getMacAddress();
        this.userProd.state = 1;
        this.userProd.firmwareVersion = firmwareVersion;
        this.userProd.remark = "绑定成功";
        this.userProd.createTime = System.currentTimeMillis();
        this.userProd.supportList = "";
        long now = System.currentTimeMillis();
        // shift to local wall-clock time
        long offset = Calendar.getInstance().getTimeZone().getOffset(now);
        // With a zone offset of +8 hours, 28,800,000 ms is added to the UTC millis, so the device
        // receives local time.
        now  = now + offset;
        TimeSyncCommand.Builder timeBuilder = new TimeSyncCommand.Builder();
        timeBuilder.setTimestamp(now);
        connection.executeCommand(timeBuilder.build());


        UserProd.LocationInfoBean locationInfo = DeviceBindUtils.buildLocationInfo(this);
        this.userProd.latitude = locationInfo.latitude;
        this.userProd.longitude = locationInfo.longitude;

        // supportList is rebuilt here. Both flags give "canCountStep,canSupportSleep", step alone
        // gives "canCountStep", sleep alone gives ",canSupportSleep", and neither gives an empty
        // string.
        if (canCountStep) {
            userProd.supportList = "canCountStep";
        } else {
            userProd.supportList = "";
        }
        if (isSleepSupported) {
            userProd.supportList += ",canSupportSleep";
        } else {
            userProd.supportList = "" +  userProd.supportList;
        }
        LogUtils.a("rogue", "mCurrentUserProd.supportList=" + this.userProd.supportList);

        // Alarms are pushed before the request is sent, so they reach the device whatever the
        // server answers.
        syncAlarms(connection);
        commParam.put("operType", 1);
        commParam.put("locationInfo", locationInfo);
        commParam.put("userProd", this.userProd);
        // The activity is the listener, so the reply comes back through onTaskResult.
        sendRequest(TaskType.TASK_TYPE_DealUserProd, commParam, this);
    }

    @Override // android.app.Activity, android.content.ContextWrapper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.core_activity_bind_device2, -1);
        macAddress = getIntent().getStringExtra("mac_address");
        isSingle = getIntent().getBooleanExtra("isSingle", false);

        initDevice();
        // no client was found for the address; the activity is already closing
        if (connection != null) {
            connection.readFirmwareVersion();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override // com.evvitix.android.base.BaseActivity
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(EventMessage message) {
        super.onEventMainThread(message);
        LogUtils.a("DeviceConfirmBindActivity.java onEventMainThread");
        // Each bus message is offered to eventListener on the main thread, as the Subscribe
        // annotation asks.
        BluetoothCallbackEventBusTransmit.handleBluetoothCallbackEvent(message, eventListener);
    }

    /**
     * Disconnects before opening BieDeviceFailActivity with type 2, which keeps that screen's
     * default failure text.
     */
    final void abortBind() {
        handler.removeCallbacks(timeoutTask);
        bluetoothManager.disconnectDevice(device);
        BieDeviceFailActivity.start(this, 2);
        finish();
    }

    /**
     * Runs after the server reply. It turns on auto-connect, sends sleep and remind settings,
     * syncs the clock, then syncs alarms for each switch of type 21 whose value is 1. It needs
     * userProd.userProdSwitchList to be set, which onTaskResult does just before calling it.
     */
    private void syncDeviceSettings() {
        BleDeviceClient targetClient = this.connection;

        if (targetClient != null) {
            targetClient.setAutoConnect(true);

            applyDeviceSettings(targetClient);

            long millis = System.currentTimeMillis();
            // shift to local wall-clock time
            long offset = Calendar.getInstance().getTimeZone().getOffset(millis);
            TimeSyncCommand.Builder timeBuilder = new TimeSyncCommand.Builder();
            timeBuilder.setTimestamp(millis + offset);
            DeviceCommandSender.send(targetClient, timeBuilder.build());

            // Each matching entry triggers its own sync, so a duplicate type-21 entry set to 1
            // sends the alarms twice.
            for (int i = 0; i < userProd.userProdSwitchList.size(); i++) {
                if (userProd.userProdSwitchList.get(i).switchType == 21) {
                    if (userProd.userProdSwitchList.get(i).switchValue == 1) {
                        LogUtils.a("rogue", "同步闹钟数据");
                        syncAlarms(connection);
                    } else {
                        LogUtils.a("rogue", "不同步闹钟数据");
                    }
                }
            }
        }
    }


    /**
     * Opens the bind confirmation for the device with the given address.
     * @param caller
     * @param macAddress
     * @param isSingle
     */
    public static void start(Activity caller, String macAddress, boolean isSingle) {
        Intent intent = new Intent(caller, DeviceConfirmBindActivity.class);
        // These keys must match the ones onCreate reads.
        intent.putExtra("mac_address", macAddress);
        intent.putExtra("isSingle", isSingle);
        caller.startActivity(intent);
    }

    private void applyDeviceSettings(BleDeviceClient client) {
        // Switches 10 and 11 are dereferenced, so both must be in the cache; switch 11 is passed
        // as true for any non-zero value.
        SwitchInfo findSwitchInfo = AppDataCache.findSwitchInfo(10);
        SwitchInfo findSwitchInfo2 = AppDataCache.findSwitchInfo(11);
        DeviceBindUtils.sendSleepSettings(this, client);
        RemindTaskUtils.sendRemindTasks(client, findSwitchInfo.switchValue, findSwitchInfo2.switchValue != 0);
        AppDataCache.findSwitchInfo(21);
    }

    /**
     * 设置闹钟
     */
    private void syncAlarms(BleDeviceClient client) {
        List<AlarmBean> alarms = AppDataCache.getAlarmList(this);
        // The alarm count is taken once and decides which of the indices 0 to 4 get mode D at the
        // end.
        int size = alarms.size();
        for (int i = 0; i < alarms.size(); i++) {
            AlarmBean alarm = alarms.get(i);
            LightColor color = LightColor.ofIndex(alarm.getJewelLightColor());
            DataCommand.Builder builder = new DataCommand.Builder();
            builder.useModeA(alarm.getHwIndex());
            builder.setOffset(alarm.getSwitchValue());
            // remindHm is read as four digits, the first two into setSlot and the next two into
            // setCount, so "0730" gives 7 and 30. Shorter or non-numeric text throws.
            builder.setSlot(Integer.parseInt(alarm.getRemindHm().substring(0, 2)));
            builder.setCount(Integer.parseInt(alarm.getRemindHm().substring(2, 4)));
            builder.setData(new StringBuffer(alarm.getRemindDay()));
            builder.setDuration(20);
            builder.setInterval(20);
            builder.setRepeat(3);
            builder.setColor(color.getRed(), color.getGreen(), color.getBlue());
            builder.setParam(20);
            builder.setRate(100);
            builder.setMode(1);
            DeviceCommandSender.send(client, builder.build());
        }
        for (int i = 0; i < alarms.size(); i++) {
            AlarmBean alarm = alarms.get(i);
            // An alarm that is switched off gets a second command, in mode B with offset 0, after
            // its mode A command.
            if (alarm.getSwitchValue() == 0) {
                DataCommand.Builder builder = new DataCommand.Builder();
                builder.useModeB(alarm.getHwIndex());
                builder.setOffset(0);
                DeviceCommandSender.send(client, builder.build());
            }
        }
        // Indices from the alarm count up to 4 get mode D, so two alarms give 2, 3 and 4, and five
        // or more alarms send nothing here.
        for (int j = size; j < 5; j++) {
            DataCommand.Builder builder = new DataCommand.Builder();
            builder.useModeD(j);
            DeviceCommandSender.send(client, builder.build());
        }
    }

    void onCheckResult(boolean countStepSupported) {
        canCountStep = countStepSupported;
        isTimerRunning = true;
        // A second call adds a second pending run; removeCallbacks later clears both.
        handler.postDelayed(timeoutTask, timeoutMillis);
    }

    private void initDevice() {
        // The handler is created before the null check, so finish can remove callbacks even when
        // no client is found.
        handler = new Handler();
        findViewById(R.id.device_confirm_bind_bye).setOnClickListener(this);
        findViewById(R.id.device_confirm_bind_failure).setOnClickListener(this);
        bluetoothManager = WenBluetoothManager.getInstance();
        connection = bluetoothManager.getClientByAddress(macAddress);
        if (connection == null) {
            onBackPressed();
            return;
        }
        ExtendedCommand.Builder builder = new ExtendedCommand.Builder();
        builder.setExtra2(10);
        builder.setExtra3(10);
        builder.setTrailingExtras(255, 0,0);
        builder.setExtra5(6);
        builder.setExtra6(10);

        DeviceCommandSender.sendFiltered(connection, true, builder.build());

        // 当前设备
        this.device = connection.getDevice();
        this.isWaiting = false;
        ((TextView) findViewById(R.id.txt_device_name)).setText(this.device.getName());
        ((TextView) findViewById(R.id.txt_device_sn)).setText(this.device.getSerialNumber());
    }

    @Override // com.evvitix.android.base.BaseActivity
    public void onTaskResult(TaskType taskType, Object result, boolean isSuccess) {
        PicInfo bandPic;
        boolean isBlackOrWhiteDevice = false;
        // A Throwable result from any task toasts its message, drops the connection and leaves.
        if (result instanceof Throwable) {
            showToast(((Throwable) result).getMessage());
            this.connection.disconnect();
            onBackPressed();
            return;
        }
        switch (taskType) {
            case TASK_TYPE_DealUserProd:
                showToastRes(R.string.string_bind_success);
                JSONObject dataObj = (JSONObject) result;
                bandPic = GsonUtils.fromJson(dataObj.optString("deviceIcon"), PicInfo.class);
                try {
                    // getString throws when the key is missing, which leaves isBlackOrWhiteDevice
                    // false. A JSON null comes back as the text "null" and is treated the same
                    // way.
                    userProd.blackOrWhiteDevice = ((JSONObject) result).getString("blackOrWhiteDevice");
                    if (userProd.blackOrWhiteDevice != null && !userProd.blackOrWhiteDevice.equals("null")) {
                        isBlackOrWhiteDevice = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The icon is replaced only when the reply carries a storePath.
                if (bandPic != null && bandPic.storePath != null) {
                    userProd.icon = new PicInfo();
                    userProd.icon.storePath = bandPic.storePath;
                    userProd.icon.picId = bandPic.picId;
                }
                String switchListJson = dataObj.optString("userProdSwitchList");
                ArrayList newList;
                // A missing, empty or unparsable switch list becomes an empty list, so
                // syncDeviceSettings never iterates null.
                if (TextUtils.isEmpty(switchListJson)) {
                    newList = new ArrayList<>();
                } else {
                    try {
                        newList = (ArrayList) GsonUtils.fromJsonType(switchListJson, new UserProdSwitchListType(this).getType());
                    } catch (Exception e) {
                        newList = new ArrayList<>();
                    }
                }
                this.userProd.userProdSwitchList = newList;
                // The product is cached and its serial stored against its MAC before the device is
                // configured.
                AppDataCache.saveUserProd(this, userProd);
                AppDataCache.saveDeviceSerialNum(this.context, this.userProd.macAddress, this.userProd.evvitixSn);
                syncDeviceSettings();
                // These extra keys match the ones BieDeviceSuccessActivity reads.
                Intent i = new Intent(this, BieDeviceSuccessActivity.class);
                i.putExtra("blackOrWhiteDevice", isBlackOrWhiteDevice);
                Bundle bundle = new Bundle();
                bundle.putSerializable("wendevice", this.device);
                i.putExtras(bundle);
                i.putExtra("hasUnReadHeartWord", dataObj.optBoolean("hasUnReadHeartWord"));
                startActivity(i);
                finish();
                return;
            default:
                return;
        }
    }

    @Override // android.app.Activity
    public void finish() {
        // Cleanup for any call to finish: the timeout is cancelled, the device gets
        // LightPresets.defaultPattern, and stepCounterManager is released only if it exists.
        handler.removeCallbacks(timeoutTask);
        DeviceCommandSender.send(connection, LightPresets.defaultPattern);
        if (stepCounterManager != null) {
            stepCounterManager.release();
        }
        super.finish();
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override // com.evvitix.android.base.BaseActivity
    protected void onSingleClick(View v) {
        switch (v.getId()) {
            // This button disconnects and closes without the failure screen, unlike the failure
            // button, which goes through abortBind.
            case R.id.device_confirm_bind_bye:
                connection.disconnect();
                finish();
                return;
            case R.id.device_confirm_bind_failure:
                abortBind();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ActionGroupAnalysis is off only while this screen is in the foreground and is turned
        // back on in onPause.
        ActionGroupAnalysis.getInstance().setEnabled(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ActionGroupAnalysis.getInstance().setEnabled(true);
    }
}
