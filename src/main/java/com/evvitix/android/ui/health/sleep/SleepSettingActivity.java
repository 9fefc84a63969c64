/*
 * Edits the sleep reminder and the sleep time-window settings. initViews loads two stored info
 * objects from AppDataCache and copies their values into two request beans. It then shows the
 * window as "HH:00~HH:00", sets the color icon and two toggles, and attaches listeners. Listener
 * and dialog helper classes reach the beans and dialogs through static bridges, then call
 * syncRemind or syncTimeInterval, which stamp evvitixId and enqueue save requests. remindMode is 0
 * when the user has no products, 2 when any product's device is connected, and 1 otherwise.
 */
package com.evvitix.android.ui.health.sleep;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.SettingsPanelBinding;
import com.evvitix.android.model.SleepRemindBean;
import com.evvitix.android.model.SleepRemindInfo;
import com.evvitix.android.model.SleepTimeIntervalSettingBean;
import com.evvitix.android.model.SleepTimeIntervalSettingInfo;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DateUtils;
import com.evvitix.android.utils.dialog.timepicker.TimeRangeDialog;
import com.evvitix.android.utils.colors.IconResources;
import com.evvitix.android.widget.custom.ColorPickerDialog;

import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import app.widget.titlebar.TitleBarHelper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class SleepSettingActivity extends AndiosBaseActivity<SettingsPanelBinding> {
    public static final SleepSettingActivity.Companion Companion = new SleepSettingActivity.Companion(null);
    private SleepRemindBean remindBean = new SleepRemindBean();
    private SleepTimeIntervalSettingBean timeBean = new SleepTimeIntervalSettingBean();
    /**
     * 0, 1 or 2 as set by updateRemindMode; helpers read it through getRemindMode.
     */
    private int remindMode;
    public SleepRemindInfo sleepRemindInfo;
    public SleepTimeIntervalSettingInfo sleepTimeInfo;
    private TimeRangeDialog dndTimeSelector;
    private ColorPickerDialog colorWindow;
    /**
     * Created at field initialisation with this activity, and attached to the color dialog in
     * initSelectors.
     */
    private final ColorPickerDialog.ColorSelectListener colorChoiceListener = new JewelColorListener(this);
    private WenBluetoothManager wenBluetoothManager;
    private int evvitixId;

    /**
     * The evvitix id is written on both the bean and its record before every upload, because
     * initSelectors sets the id after the beans are created.
     */
    private final void uploadRemind() {
        this.remindBean.setEvvitixId(this.evvitixId);
        this.remindBean.record.setEvvitixId(this.evvitixId);
        // The save result goes to SleepSettingSaveCallback, which holds this activity.
        ApiRequests.instance.saveSleepRemind(this.remindBean).enqueue(new SleepSettingSaveCallback(this));
    }

    /**
     * Unlike uploadRemind, only the bean itself gets the id, not its record.
     */
    private final void uploadTimeInterval() {
        this.timeBean.setEvvitixId(this.evvitixId);
        ApiRequests.instance.saveSleepInterval(this.timeBean).enqueue(new SleepTimeSaveCallback(this));
    }

    /**
     * Throws until initViews has assigned the value from AppDataCache.
     */
    public final SleepRemindInfo getSleepRemindInfo() {
        SleepRemindInfo info = this.sleepRemindInfo;
        if (info != null) {
            return info;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sleepRemindInfo");
            throw (RuntimeException)null;
        }
    }

    public final SleepTimeIntervalSettingInfo getSleepTimeInfo() {
        SleepTimeIntervalSettingInfo info = this.sleepTimeInfo;
        if (info != null) {
            return info;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sleepTimeInfo");
            throw (RuntimeException)null;
        }
    }

    /**
     * Builds the time-range dialog (with a listener holding this activity) and the color dialog,
     * attaches the color listener, then reads evvitixId. The null branch cannot be taken right
     * after the constructor call.
     */
    public final void initSelectors() {
        this.dndTimeSelector = new TimeRangeDialog(this, new TimeRangePickerListener(this));
        this.colorWindow = new ColorPickerDialog(this);
        ColorPickerDialog window = this.colorWindow;
        if (window == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mColorChoiceWindow");
            throw (RuntimeException)null;
        } else {
            window.setListener(this.colorChoiceListener);
            this.evvitixId = AppDataCache.getEvvitixIdType(this);
        }
    }

    /**
     * The rows get opaque white (-1 is 0xFFFFFFFF) when the user has products, and grey when the
     * list is empty.
     */
    public final void updateRemindMode() {
        List userProds = AppDataCache.getUserProdList(this.context);
        Intrinsics.checkExpressionValueIsNotNull(userProds, "SPUtils.getUserProds(mContext)");
        if (!userProds.isEmpty()) {
            this.remindMode = this.hasConnectedDevice(userProds) ? 2 : 1;
            this.binding.switchRow.setBackgroundColor(-1);
            this.binding.actionRow.setBackgroundColor(-1);
        } else {
            this.remindMode = 0;
            this.binding.switchRow.setBackgroundColor(Color.parseColor("#eeeeee"));
            this.binding.actionRow.setBackgroundColor(Color.parseColor("#eeeeee"));
        }

    }

    @Override
    protected void initViews() {
        // Copies stored settings into the beans before any view is set, because the icon and
        // toggles below read from remindBean.record.
        SleepRemindInfo remindInfo = AppDataCache.getSleepRemindInfo(this);
        Intrinsics.checkExpressionValueIsNotNull(remindInfo, "SPUtils.getSleepRemindInfo(this)");
        this.sleepRemindInfo = remindInfo;
        SleepTimeIntervalSettingInfo timeInfo = AppDataCache.getSleepTimeIntervalSetting(this);
        Intrinsics.checkExpressionValueIsNotNull(timeInfo, "SPUtils.getSleepTimeInfo(this)");
        this.sleepTimeInfo = timeInfo;
        if (this.sleepRemindInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sleepRemindInfo");
        }

        SleepRemindInfo currentRemindInfo = this.sleepRemindInfo;
        if (currentRemindInfo != null) {
            this.remindBean.record.setSwitchValue(currentRemindInfo.getSwitchValue());
            SleepRemindBean.RecordBean record = this.remindBean.record;
            Intrinsics.checkExpressionValueIsNotNull(record, "bean.record");
            // The remind time comes from the time window's begin hour, not from the remind info.
            // For example, a begin hour of 22 gives "22:00".
            StringBuilder remindTime = (new StringBuilder()).append(DateUtils.padTwoDigits(this.sleepTimeInfo.getBeginTime()));
            remindTime.append(":00");
            record.setRemindTime(remindTime.toString());
            this.remindBean.record.setIfJewelRemind(this.sleepRemindInfo.getIfJewelRemind());
            this.remindBean.record.setIfJewelShock(this.sleepRemindInfo.getIfJewelShock());
            currentRemindInfo = this.sleepRemindInfo;
            this.remindBean.record.setJewelLightColor(currentRemindInfo.getJewelLightColor());
        }

        if (this.sleepTimeInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sleepTimeInfo");
        }

        if (this.sleepTimeInfo != null) {
            this.timeBean.record.setBeginTime(this.sleepTimeInfo.getBeginTime());
            this.timeBean.record.setEndTime(this.sleepTimeInfo.getEndTime());
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String format = "%s:00~%s:00";
            // Both hours pass through padTwoDigits. If it returns "22" and "07", a begin of 22 and
            // an end of 7 show as "22:00~07:00".
            Object[] args = new Object[]{DateUtils.padTwoDigits(this.sleepTimeInfo.getBeginTime()), DateUtils.padTwoDigits(this.sleepTimeInfo.getEndTime())};
            String formatted = String.format(format, Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(formatted, "java.lang.String.format(format, *args)");
            String timeText = formatted;
            TextView dndTimeTv = this.binding.subtitleText;
            Intrinsics.checkExpressionValueIsNotNull(dndTimeTv, "dataBinding.dndTimeTv");
            dndTimeTv.setText(timeText);
        }

        (new TitleBarHelper(this)).setTitle(this.getString(R.string.sleep_setting_title));
        // Runs before the toggles are set, so remindMode and the row colors reflect the current
        // product list.
        this.updateRemindMode();
        ImageView colorImage = this.binding.iconImage;
        int[] colorIcons = IconResources.gridIconsPrimary;
        String value = this.remindBean.record.getJewelLightColor();
        Intrinsics.checkExpressionValueIsNotNull(value, "bean.record.jewelLightColor");
        // The stored color string is parsed as an index into gridIconsPrimary. A non-numeric value
        // throws NumberFormatException, and an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        colorImage.setImageResource(colorIcons[Integer.parseInt(value)]);
        ToggleButton shakeToggle = this.binding.secondToggle;
        Intrinsics.checkExpressionValueIsNotNull(shakeToggle, "dataBinding.shakeCb");
        value = this.remindBean.record.getIfJewelShock();
        Intrinsics.checkExpressionValueIsNotNull(value, "bean.record.ifJewelShock");
        boolean checked;
        // Only "1" counts as on; any other number leaves the toggle off.
        if (Integer.parseInt(value) == 1) {
            checked = true;
        } else {
            checked = false;
        }

        shakeToggle.setChecked(checked);
        ToggleButton pushToggle = this.binding.switchToggle;
        Intrinsics.checkExpressionValueIsNotNull(pushToggle, "dataBinding.pushTb");
        value = this.remindBean.record.getSwitchValue();
        Intrinsics.checkExpressionValueIsNotNull(value, "bean.record.switchValue");
        if (Integer.parseInt(value) == 1) {
            checked = true;
        } else {
            checked = false;
        }

        pushToggle.setChecked(checked);
        // The listeners are attached after setChecked, so setting the stored state above does not
        // fire them and does not start an upload.
        this.binding.secondToggle.setOnCheckedChangeListener(new SleepSettingCheckListener(this));
        this.binding.switchToggle.setOnCheckedChangeListener(new SleepSwitchListener(this));
        this.binding.switchRow.setOnClickListener(new LightColorClickListener(this));
        this.binding.actionRow.setOnClickListener(new SleepSettingTipClick(this));
        this.binding.headerLayout.setOnClickListener(new DndTimeClick(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sleep_setting;
    }

    /**
     * Stores the manager singleton in the field, then walks the products in order and returns true
     * at the first one whose MAC address maps to a connected client. If no product has a client,
     * or none is connected, it returns false once the list is used up.
     */
    public final boolean hasConnectedDevice(List<? extends UserProd> userProds) {
        Intrinsics.checkParameterIsNotNull(userProds, "userProds");
        WenBluetoothManager controller = WenBluetoothManager.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(controller, "WenBluetoothManager.getBluetoothController()");
        this.wenBluetoothManager = controller;
        Iterator iterator = userProds.iterator();

        UserProd userProd;
        BleDeviceClient bleDeviceClient;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            userProd = (UserProd)iterator.next();
            WenBluetoothManager manager = this.wenBluetoothManager;
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("wenBluetoothManager");
                throw (RuntimeException)null;
            }

            // Products whose address has no client give null and are skipped by the loop
            // condition.
            bleDeviceClient = manager.getClientByAddress(userProd.macAddress);
            if (bleDeviceClient != null) {
                Intrinsics.checkExpressionValueIsNotNull(bleDeviceClient, "wenBluetoothManager.getW…ient(userProd.macAddress)");
            }
        } while(bleDeviceClient == null || !bleDeviceClient.isConnected());

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initSelectors runs after super.onCreate, so initViews, if the base calls it there, runs
        // before evvitixId and the dialogs exist.
        super.onCreate(savedInstanceState);
        this.initSelectors();
    }

    /**
     * Static bridges let helper listener classes start uploads and read the beans, dialogs and
     * remindMode.
     */
    public static final void syncRemind(SleepSettingActivity activity) {
        activity.uploadRemind();
    }

    public static final SleepRemindBean getRemindBean(SleepSettingActivity activity) {
        return activity.remindBean;
    }

    /**
     * Both dialog getters throw if initSelectors has not run yet.
     */
    public static final TimeRangeDialog getDndTimeSelector(SleepSettingActivity activity) {
        TimeRangeDialog selector = activity.dndTimeSelector;
        if (selector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dndTimeSelector");
        }

        return selector;
    }

    public static final ColorPickerDialog getColorChoiceWindow(SleepSettingActivity activity) {
        ColorPickerDialog window = activity.colorWindow;
        if (window == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mColorChoiceWindow");
        }

        return window;
    }

    public static final int getRemindMode(SleepSettingActivity activity) {
        return activity.remindMode;
    }

    public static final SleepTimeIntervalSettingBean getTimeBean(SleepSettingActivity activity) {
        return activity.timeBean;
    }

    public static final void syncTimeInterval(SleepSettingActivity activity) {
        activity.uploadTimeInterval();
    }

    /**
     * Starts this activity from any context with an explicit intent.
     */
    public static final class Companion {
        public final void start(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, SleepSettingActivity.class);
            context.startActivity(intent);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
