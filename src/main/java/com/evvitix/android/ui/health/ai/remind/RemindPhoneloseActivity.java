/*
 * Runs the lost-phone settings screen: switch record 10 picks the icon shown and record 11 sets
 * the toggle. onCreate must call initAppState before backWithAnimation, which reads both records.
 * setDeviceAlert pushes an alert status to each Bluetooth client the manager returns.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ToggleButton;

import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;

import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.model.SwitchInfo;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.colors.IconResources;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.widget.custom.ColorPickerDialog;

/**
 * 手机已丢失
 **/
public class RemindPhoneloseActivity extends BaseRemindActivity {

    SwitchInfo enableSwitch, iconSwitch;
    ColorPickerDialog dialog;
    ToggleButton loseToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_remind_phone_lose, R.string.lock_phone);
        initAppState();
        backWithAnimation();
        onBluetoothStatusChanged();
    }

    private void initAppState() {
        iconSwitch = AppDataCache.findSwitchInfo(10);
        enableSwitch = AppDataCache.findSwitchInfo(11);
    }

    private void backWithAnimation() {
        dialog = new ColorPickerDialog(this);
        loseToggle = findViewById(R.id.toggle_lose_fprdw);
        loseToggle.setClickable(false);
        findViewById(R.id.notice_lose_fprdw).setOnClickListener(new PhoneLoseClickListener(this));
        // Only a stored value of exactly 1 shows as on; the toggle itself ignores taps, and the
        // surrounding row takes them.
        loseToggle.setChecked(enableSwitch.switchValue == 1);
        dialog.setListener(new PhoneloseSwitchListener(this));
        ((ImageView) findViewById(R.id.image_icon_fprdw)).setImageResource(IconResources.gridIconsPrimary[iconSwitch.switchValue]);
        findViewById(R.id.switch_style_fprdw).setOnClickListener(new PhoneloseNotifyClickListener(this));
        findViewById(R.id.preview).setOnClickListener(new PhoneloseDeviceClickListener(this));
    }

    /**
     * Sends the same status and isSms flag to each client in turn through RemindTaskUtils; with no
     * clients, nothing is sent.
     */
    void setDeviceAlert(int status, boolean isSms) {
        for (BleDeviceClient client : WenBluetoothManager.getInstance().getClients()) {
            RemindTaskUtils.sendRemindTasks(client, status, isSms);
        }
    }

    /**
     * Only failures are acted on, by showing their message.
     */
    @Override
    public void onTaskResult(TaskType type, Object result, boolean isSuccess) {
        if (result instanceof Throwable) {
            String msg = ((Throwable) result).getMessage();
            showTextAndDismiss(msg);
            return;
        }
        type.ordinal();
    }
}
