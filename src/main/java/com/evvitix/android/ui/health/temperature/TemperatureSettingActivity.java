/*
 * Edits automatic temperature-check settings: an on/off switch and an interval chosen from
 * R.array.text_interval_time_status. initViews loads the cached settings, or the request's
 * defaults, copies them into bean.record and shows them. It then attaches listeners that reach
 * this activity's state through the static accessors and saveAutoCheck, which uploads bean through
 * ApiRequests. Companion.syncAutoCheckWithDevice separately turns the cached settings into
 * LightCommand messages sent to the temperature watch's Bluetooth client.
 */
package com.evvitix.android.ui.health.temperature;

import com.evvitix.android.R;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.databinding.ToggleSettingBaseBinding;
import com.evvitix.android.model.TemperatureAutoCheckBean;
import com.evvitix.android.model.TemperatureAutoCheckInfo;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.widget.TimePickerPopup;

import java.util.ArrayList;

import bluetooth.command.Command;
import bluetooth.command.LightCommand;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.widget.titlebar.TitleBarHelper;

public final class TemperatureSettingActivity extends AndiosBaseActivity<ToggleSettingBaseBinding> {
    public static final TemperatureSettingActivity.Companion Companion = new TemperatureSettingActivity.Companion((DefaultConstructorMarker) null);
    /**
     * Interval labels loaded from resources in initViews; intervalIndex picks one of them.
     */
    private String[] intervalTimeStatus;
    /**
     * 0-based position in intervalTimeStatus.
     */
    private int intervalIndex;
    /**
     * Read in initViews and stamped onto the bean before each upload.
     */
    private int evvitixId;
    /**
     * Cached settings, or defaults built from bean.record when none are cached.
     */
    private TemperatureAutoCheckInfo autoCheckInfo;
    /**
     * The upload request; its record holds switchValue and intervalTime as strings.
     */
    private TemperatureAutoCheckBean bean = new TemperatureAutoCheckBean();
    /**
     * 1-based interval option, equal to intervalIndex + 1 after each updateIntervalText.
     */
    private int intervalOption = 1;
    /**
     * Built in initViews; the choices made in it go to IntervalPickedListener.
     */
    private TimePickerPopup mTimePopupWindow;

    /**
     * Despite its name, this only stamps the current evvitixId on the bean and its record, then
     * uploads it; AutoCheckSaveCallback handles the result.
     */
    private final void exitWithAnimation() {
        // Both the bean and its record carry the id, so both are set from the same field.
        this.bean.setEvvitixId(this.evvitixId);
        TemperatureAutoCheckBean.RecordBean record = this.bean.record;
        Intrinsics.checkExpressionValueIsNotNull(record, "bean.record");
        record.setEvvitixId(this.evvitixId);
        // The request is enqueued, so this returns before the upload finishes.
        ApiRequests.instance.saveTempAutoCheck(this.bean).enqueue(new AutoCheckSaveCallback(this));
    }

    /**
     * Callers set intervalIndex first; this derives the 1-based option and the label from it.
     */
    private final void updateIntervalText() {
        // Example: index 2 gives option 3 and shows statuses[2].
        this.intervalOption = this.intervalIndex + 1;
        TextView valueTv = this.dataBinding.valueView;
        Intrinsics.checkExpressionValueIsNotNull(valueTv, "dataBinding.tiTimeTv");
        String[] statuses = this.intervalTimeStatus;
        if (statuses == null) {
            Intrinsics.throwUninitializedPropertyAccessException("intervalTimeStatus");
            throw null;
        }

        valueTv.setText(statuses[this.intervalIndex]);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_temperature_setting;
    }

    @Override
    protected void initViews() {
        (new TitleBarHelper(this)).setTitle(this.getString(R.string.temperature_setting_title));
        // evvitixId must be read before any save, since exitWithAnimation copies it into the
        // request.
        this.evvitixId = AppDataCache.getEvvitixIdType(this);
        TemperatureAutoCheckInfo info = AppDataCache.getTemperatureAutoCheckInfo(this);
        // A user whose index held no auto-check settings yet starts from the request's defaults.
        if (info == null) {
            info = new TemperatureAutoCheckInfo();
            info.setSwitchValue(this.bean.record.getSwitchValue());
            info.setIntervalTime(this.bean.record.getIntervalTime());
        }
        // From here on autoCheckInfo is non-null, so the uninitialized-property branches that
        // follow are not taken.
        this.autoCheckInfo = info;
        TemperatureAutoCheckInfo checkInfo = this.autoCheckInfo;
        if (checkInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("autoCheckInfo");
            throw null;
        }

        // Copies the switch and interval into the request; when the defaults were just used, this
        // writes back the same values.
        if (checkInfo != null) {
            TemperatureAutoCheckBean.RecordBean record = this.bean.record;
            Intrinsics.checkExpressionValueIsNotNull(record, "bean.record");
            TemperatureAutoCheckInfo switchInfo = this.autoCheckInfo;
            if (switchInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("autoCheckInfo");
                throw null;
            }

            record.setSwitchValue(switchInfo.getSwitchValue());
            TemperatureAutoCheckBean.RecordBean intervalRecord = this.bean.record;
            Intrinsics.checkExpressionValueIsNotNull(intervalRecord, "bean.record");
            TemperatureAutoCheckInfo intervalInfo = this.autoCheckInfo;
            if (intervalInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("autoCheckInfo");
                throw null;
            }

            intervalRecord.setIntervalTime(intervalInfo.getIntervalTime());
        }

        // Label order follows the stored 1-based interval: stored value i shows label i-1.
        String[] statusArray = this.mContext.getResources().getStringArray(R.array.text_interval_time_status);
        Intrinsics.checkExpressionValueIsNotNull(statusArray, "mContext.getResources().\u2026ext_interval_time_status)");
        this.intervalTimeStatus = statusArray;
        TemperatureAutoCheckInfo savedInfo = this.autoCheckInfo;
        if (savedInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("autoCheckInfo");
            throw null;
        }

        String intervalTime = savedInfo.getIntervalTime();
        Intrinsics.checkExpressionValueIsNotNull(intervalTime, "autoCheckInfo.intervalTime");
        // intervalTime must be a numeric string, or parseInt throws NumberFormatException; "2",
        // for example, selects index 1.
        this.selectInterval(Integer.parseInt(intervalTime));
        ToggleButton pushSwitch = this.dataBinding.toggleButton;
        Intrinsics.checkExpressionValueIsNotNull(pushSwitch, "dataBinding.tiPushTb");
        TemperatureAutoCheckBean.RecordBean switchRecord = this.bean.record;
        Intrinsics.checkExpressionValueIsNotNull(switchRecord, "bean.record");
        String switchValue = switchRecord.getSwitchValue();
        Intrinsics.checkExpressionValueIsNotNull(switchValue, "bean.record.switchValue");
        // Only a switch value of 1 checks the toggle; 0 or any other number leaves it off.
        pushSwitch.setChecked(Integer.parseInt(switchValue) == 1);
        // The listener is attached after the initial setChecked, so that first state change does
        // not reach SwitchCheckedListener.
        this.dataBinding.toggleButton.setOnCheckedChangeListener(new SwitchCheckedListener(this));
        this.dataBinding.secondRow.setOnClickListener(new IntervalPickerClickListener(this));
        this.mTimePopupWindow = new TimePickerPopup(this, 3);
        TimePickerPopup popup = this.mTimePopupWindow;
        if (popup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTimePopupWindow");
            throw null;
        }

        // The picker reports choices to IntervalPickedListener, which is given this activity.
        popup.setPickedListener(new IntervalPickedListener(this));
    }

    // stored interval values are 1-based; anything above 3 falls back to the first option
    private final void selectInterval(int inteval) {
        // Example: 2 gives index 1, and 5 gives index 0.
        this.intervalIndex = inteval > 3 ? 0 : inteval - 1;
        this.updateIntervalText();
    }

    /**
     * Static accessors let classes outside this one read and change private fields; this one
     * throws if initViews has not yet set autoCheckInfo.
     */
    public static final TemperatureAutoCheckInfo getAutoCheckInfo(TemperatureSettingActivity activity) {
        TemperatureAutoCheckInfo info = activity.autoCheckInfo;
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("autoCheckInfo");
            throw null;
        }

        return info;
    }

    public static final TemperatureAutoCheckBean getAutoCheckBean(TemperatureSettingActivity activity) {
        return activity.bean;
    }

    public static final int getIntervalIndex(TemperatureSettingActivity activity) {
        return activity.intervalIndex;
    }

    /**
     * Changing the index alone updates neither the label nor intervalOption; call
     * updateIntervalText afterwards.
     */
    public static final void setIntervalIndex(TemperatureSettingActivity activity, int intervalIndex) {
        activity.intervalIndex = intervalIndex;
    }

    /**
     * Returns the 1-based option last derived by updateIntervalText.
     */
    public static final int getIntervalOption(TemperatureSettingActivity activity) {
        return activity.intervalOption;
    }

    public static final TimePickerPopup getTimePopup(TemperatureSettingActivity activity) {
        TimePickerPopup popup = activity.mTimePopupWindow;
        if (popup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTimePopupWindow");
            throw null;
        }

        return popup;
    }

    public static final void updateIntervalText(TemperatureSettingActivity activity) {
        activity.updateIntervalText();
    }

    public static final void saveAutoCheck(TemperatureSettingActivity activity) {
        activity.exitWithAnimation();
    }

    public static final class Companion {
        /**
         * Cached settings are required here: a null result fails the check below and throws,
         * whereas initViews falls back to defaults.
         */
        public final void syncAutoCheckWithDevice() {
            TemperatureAutoCheckInfo autoCheck = AppDataCache.getTemperatureAutoCheckInfo(MyApp.instance);
            Intrinsics.checkExpressionValueIsNotNull(autoCheck, "autoCheck");
            // A string comparison: a switch value other than "1", null included, takes the reset
            // branch.
            if (Intrinsics.areEqual(autoCheck.getSwitchValue(), "1")) {
                String intervalTime = autoCheck.getIntervalTime();
                Intrinsics.checkExpressionValueIsNotNull(intervalTime, "autoCheck.intervalTime");
                int index = Integer.parseInt(intervalTime);
                ArrayList commands = new ArrayList<>();
                LightCommand startCm;
                LightCommand midCm;
                LightCommand endCm;
                // A stored interval of 1, 2 or 3 builds three, two or one LightCommand; any other
                // number builds none, so only the log runs and nothing is sent.
                switch(index) {
                    case 1:
                        // Within each case, the second arguments count up from 0 in list order.
                        startCm = (new LightCommand.Builder()).setPair(8, 0);
                        midCm = (new LightCommand.Builder()).setPair(15, 1);
                        endCm = (new LightCommand.Builder()).setPair(20, 2);
                        commands.add(startCm);
                        commands.add(midCm);
                        commands.add(endCm);
                        break;
                    case 2:
                        startCm = (new LightCommand.Builder()).setPair(8, 0);
                        endCm = (new LightCommand.Builder()).setPair(20, 1);
                        commands.add(startCm);
                        commands.add(endCm);
                        break;
                    case 3:
                        commands.add((new LightCommand.Builder()).setPair(8, 0));
                }

                // One client, looked up by the temperature watch's device model, sends every
                // command.
                BleDeviceClient client = WenBluetoothManager.getInstance().getClient(MyApp.watchWithTemperatureDeviceModel);
                // Logs how many commands are about to be sent.
                LogUtils.a(new Object[]{"rogue", "发送配置命令，" + commands.size()});
                int size = commands.size();
                // Each command goes out in its own executeCommand call, in list order.
                for (int i = 0; i < size; i++) {
                    Object option = commands.get(i);
                    Intrinsics.checkExpressionValueIsNotNull(option, "commands[i]");
                    client.executeCommand(false, new Command[]{(LightCommand) option});
                }
            } else {
                // With the switch off, one reset command is sent instead.
                LightCommand command = (new LightCommand.Builder()).reset();
                WenBluetoothManager.getInstance().getClient(MyApp.watchWithTemperatureDeviceModel).executeCommand(false, new Command[]{command});
            }

        }

        public final void start(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Plain Intent with no extras; the screen reads its state from AppDataCache.
            context.startActivity(new Intent(context, TemperatureSettingActivity.class));
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
