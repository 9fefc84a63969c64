/*
 * Lets the user toggle a device's function switches. On back, it saves them to the cache, pushes
 * reminder settings to the device over Bluetooth and posts the switch list to the server. Each
 * entry of functionIds is tied by position to a toggle whose view id is "funtion_tb_" plus that
 * index. A version string accepted by ProdBluetoothHelper appends one extra switch and shows the
 * alarm row. The alarm helpers write up to five alarm slots on the watch and clear the slots not
 * in use.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import bluetooth.command.Command;
import bluetooth.command.DataCommand;

import app.bluetooth.manager.WenBluetoothManager;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.model.AlarmBean;
import com.evvitix.android.model.SwitchInfo;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.server.LightColor;
import com.evvitix.android.ui.health.ai.remind.RemindTaskUtils;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.DeviceCommandSender;
import com.evvitix.android.utils.ProdBluetoothHelper;
import com.evvitix.android.utils.colors.TaskType;

import java.util.Arrays;
import java.util.List;

public class SettinngsDeviceFuntionActivity extends BaseActivity {

    UserProd device;

    private CompoundButton.OnCheckedChangeListener switchListener = new FunctionSwitchListener(this);


    /**
     * Switch ids in toggle order: index i drives view funtion_tb_i, so reordering changes which
     * toggle controls which switch.
     */
    int[] functionIds = {13, 14, 15, 16, 12, 18, 17};
    private int[] functionLabelIds = {
            R.string.call_tips, R.string.btn_remind,
            R.string.last_bar_msg,
            R.string.email_tips,
            R.string.incall_reject,
            R.string.batch_charger,
            R.string.device_silent_enable,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already in place while the base class's
        // onCreate runs.
        loginRequired = true;
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_settings_device_funtion, R.string.title_device_function);

        if (getIntent().getExtras() != null) {
            String version = getIntent().getStringExtra("version");
            if (version != null && ProdBluetoothHelper.Companion.isNordicW18OrW19(version)) {

                // copyOf returns a new array one longer with a trailing 0, which is then replaced
                // by switch id 21. The layout then needs funtion_tb_0 through funtion_tb_7.
                functionIds = Arrays.copyOf(functionIds, functionIds.length + 1);
                functionIds[functionIds.length - 1] = 21;

                findViewById(R.id.device_info_alarm).setVisibility(View.VISIBLE);
            }
        }

        // 初始化设备的信息
        backWithAnimation();
        // The result is set to OK at creation, so the caller sees OK however this screen is left.
        setResult(RESULT_OK);
    }

    /**
     * 初始化界面
     */
    private void backWithAnimation() {
        // Reads the "userProd" extra; it must be present, or the title lookup on device.name
        // throws.
        device = (UserProd) getIntent().getSerializableExtra("userProd");

        final TextView titleView = findViewById(R.id.title);
        String title = getString(R.string.device_settings_title_data, device.name);
        titleView.setText(title);

        for (int i = 0; i < functionIds.length; i++) {
            // getIdentifier returns 0 when no such id exists, so each index needs a matching
            // toggle in the layout.
            ToggleButton tb = (ToggleButton) findViewById(getResources().getIdentifier("funtion_tb_" + i, "id", getPackageName()));

            // A stored value of 1 means on. The state is set before the listener is attached, so
            // loading does not trigger the listener.
            tb.setChecked(device.getSwitchValue(functionIds[i]) == 1);
            tb.setOnCheckedChangeListener(switchListener);
        }
    }

    @Override
    public void onBackPressed() {
        // Runs before super.onBackPressed, so the save and the sends happen before the screen
        // closes. Without network, the toast shows and the screen still closes.
        initAppState();
        super.onBackPressed();
    }


    public void initAppState() {
        boolean isConnected = AppUtils.isNetworkConnected();

        if (isConnected) {
            // Saved only when the network is up; otherwise nothing is saved, sent to the device or
            // posted.
            AppDataCache.saveUserProd(this, device);
        } else {
            showToastRes(R.string.error_network_tips);
            return;
        }

        sendSwitchConfig(device.macAddress);

        CommonParams params = new CommonParams();
        params.put("operType", 2);
        // Posts operType 2 with the device's full switch list. Results come back through
        // onTaskResult, which only reports Throwable results.
        params.put("records", device.userProdSwitchList);
        sendRequest(TaskType.TASK_TYPE_DealUserProdSwitch, params, this);
    }

    @Override
    public void onTaskResult(TaskType type, Object result, boolean success) {
        if (result instanceof Throwable) {
            showTextAndDismiss(((Throwable) result).getMessage());
        }
    }

    private void sendSwitchConfig(String macAddress) {
        SwitchInfo wechatSwitch = AppDataCache.findSwitchInfo(10);
        SwitchInfo qqSwitch = AppDataCache.findSwitchInfo(11);
        // Switches 10 and 11 are read from the cache. The first is passed as its raw value, and
        // the second as a boolean that is true for any non-zero value.
        RemindTaskUtils.sendRemindTasks(WenBluetoothManager.getInstance().getClientByAddress(macAddress), wechatSwitch.switchValue, qqSwitch.switchValue != 0);
    }


    /**
     * 清除手表上的告警闹钟设置
     */
    void clearAlarmSlots(String macAddress) {
        // Writes a mode-D command for each of the five slots 0 to 4, one send per slot.
        for (int i = 0; i < 5; i++) {
            DataCommand.Builder builder = new DataCommand.Builder();
            builder.useModeD(i);
            Command dataCommand = builder.build();
            DeviceCommandSender.send(WenBluetoothManager.getInstance().getClientByAddress(macAddress), new Command[]{dataCommand});
        }
    }


    final void sendAlarms(String macAddress) {
        List<AlarmBean> alarmList = AppDataCache.getAlarmList(this);
        int alarmCount = alarmList.size();
        for (int i = 0; i < alarmList.size(); i++) {
            AlarmBean alarmBean = alarmList.get(i);
            LightColor hwColor = LightColor.ofIndex(alarmBean.getJewelLightColor());
            String remindHm = alarmBean.getRemindHm();
            String weeks = alarmBean.getRemindDay();

            // 发送到手表
            DataCommand.Builder builder = new DataCommand.Builder();
            builder.useModeA(alarmBean.getHwIndex());
            builder.setOffset(alarmBean.getSwitchValue());
            // remindHm must hold at least four digits in HHmm order: "0730" gives slot 7 and count
            // 30.
            builder.setSlot(Integer.parseInt(remindHm.substring(0, 2)));
            builder.setCount(Integer.parseInt(remindHm.substring(2, 4)));
            builder.setData(new StringBuffer(weeks));
            builder.setExtra4(20);
            builder.setExtra3(20);
            builder.setExtra5(3);
            builder.setTrailingExtras(hwColor.getRed(), hwColor.getGreen(), hwColor.getBlue());
            builder.setChannel(20);
            builder.setLength(100);
            builder.setIndex(1);
            Command data = builder.build();

            DeviceCommandSender.send(WenBluetoothManager.getInstance().getClientByAddress(macAddress), new Command[]{data});

        }

        // Clears the unused slots from the alarm count up to 4: 3 alarms clear slots 3 and 4. With
        // five or more alarms, nothing is cleared.
        for (int i = alarmCount; i < 5; i++) {
            DataCommand.Builder builder = new DataCommand.Builder();
            builder.useModeD(i);
            Command dataCommand = builder.build();
            DeviceCommandSender.send(WenBluetoothManager.getInstance().getClientByAddress(macAddress), new Command[]{dataCommand});
        }
    }
}
