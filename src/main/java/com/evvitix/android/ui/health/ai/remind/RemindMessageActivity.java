/*
 * Shows the message reminder settings: an on/off toggle backed by switch 6 and an icon chosen by
 * switch 5. initAppState must run before backWithAnimation, which reads both switch records to set
 * the toggle and icon and wires the row clicks to their listeners.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.evvitix.android.R;
import com.evvitix.android.model.SwitchInfo;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.colors.IconResources;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.widget.custom.ColorPickerDialog;

public class RemindMessageActivity extends BaseRemindActivity {
    SwitchInfo toggleSwitch;
    SwitchInfo iconSwitch;
    ColorPickerDialog switchDialog;
    ToggleButton toggleButton;

    /**
     * 读取图标和开关的配置
     */
    private void initAppState() {
        iconSwitch = AppDataCache.findSwitchInfo(5);
        toggleSwitch = AppDataCache.findSwitchInfo(6);
    }

    private void backWithAnimation() {
        switchDialog = new ColorPickerDialog(this);

        toggleButton = (ToggleButton) findViewById(R.id.toggleButton);
        // The toggle ignores direct taps; the whole layout_sw_msg row handles them through its
        // listener.
        toggleButton.setClickable(false);
        findViewById(R.id.layout_sw_msg).setOnClickListener(new MessageSwitchClickListener(this));

        toggleButton.setChecked(toggleSwitch.switchValue == 1);
        switchDialog.setListener(new MessageSwitchChangeListener(this));

        ((ImageView) findViewById(R.id.msg_icon)).setImageResource(IconResources.gridIconsPrimary[iconSwitch.switchValue]);
        findViewById(R.id.layout_bgcolor).setOnClickListener(new MessageDeleteClickListener(this));
        findViewById(R.id.lv_msg_push).setOnClickListener(new MessageDeviceClickListener(this));
    }

    /**
     * 任务结果的回调
     *
     * @param task   任务类型
     * @param result 结果对象
     */
    @Override
    public void onTaskResult(TaskType task, Object result, boolean flag) {
        if (result instanceof Throwable) {
            String message = ((Throwable) result).getMessage();
            showTextAndDismiss(message);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it is already in place when the base onCreate runs.
        loginRequired = true;
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_remind_message, R.string.str_msg);
        initAppState();
        backWithAnimation();



        onBluetoothStatusChanged();

    }


}
