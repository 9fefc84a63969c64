/*
 * Alarm screen. It lists alarms in a vertical RecyclerView through a RepeatDays adapter and
 * fetches them from ApiHelper in initView and again on every onRestart, showing a loading view
 * before the first fetch. writeAlarm shows a setting message and then checks the Bluetooth
 * connection, passing the alarm to AlarmWriteCallback. sendAlarmSwitch builds an AlarmCommand from
 * the alarm's hardware index and switch value and sends it through SleepState. The selected index
 * and the alarm list are set from outside through accessors.
 */
package com.evvitix.android.ui.home.remind;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.R;
import com.evvitix.android.adapter.RepeatDays;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.binding.AlarmBinding;
import com.evvitix.android.http.ApiHelper;
import com.evvitix.android.model.AlarmBean;
import com.evvitix.android.utils.BluetoothUtils;
import com.evvitix.android.utils.SleepState;
import com.evvitix.android.widget.LoadingView;

import device.ble.sdk.command.AlarmCommand;
import device.ble.sdk.manager.WenBluetoothManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 闹钟
 */
public final class AlarmActivity extends AndiosBaseActivity<AlarmBinding> {

    /**
     * Assigned only through the static setAlarms below.
     */
    private List<AlarmBean> alarms;
    private int selectedIndex;
    /**
     * Fixed at 5 and exposed read-only through getMaxAlarms.
     */
    private final int maxAlarms = 5;
    public RepeatDays adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_alarm;
    }

    @Override
    public void initView() {
        // The adapter starts with an empty list. Item events go to AlarmItemListener.
        this.adapter = new RepeatDays(this, new ArrayList<>(), new AlarmItemListener(this));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView recyclerView = dataBinding.recyclerView;
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(this.adapter);
        (new j.a.a.b_2(this)).a(this.getString(R.string.alarm));

        dataBinding.actionView.setOnClickListener(new AlarmActionClickListener(this));
        // The loading view is shown before the request below starts.
        LoadingView.show(this, "");
        this.loadAlarms();
    }


    public final void loadAlarms() {
        ApiHelper.ApiManager.getAlarms().a(new AlarmListCallback(this));

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when the activity comes back after being stopped, so the alarm list is
        // fetched again after returning from another screen.
        this.loadAlarms();
    }

    public final void writeAlarm(AlarmBean bean) {
        // The loading message appears before the connection check, and the write itself happens in
        // AlarmWriteCallback with the given bean.
        this.showLoading(R.string.setting);
        BluetoothUtils.Companion.checkConnection(this, WenBluetoothManager.getBluetoothController(),
                new AlarmWriteCallback(this, bean));
    }

    public final void sendAlarmSwitch(AlarmBean bean) {
        // The command carries just the hardware index and the on/off value from the bean.
        AlarmCommand.Builder builder = new AlarmCommand.Builder();
        builder.setIndex(bean.getHwIndex());
        builder.setSwitchValue(bean.getSwitchValue());
        SleepState.sleepMonitoring(builder.build());

    }

    public final RepeatDays getAdapter() {
        return this.adapter;
    }

    /**
     * Static setter that takes the activity and a raw List.
     */
    public static final void setAlarms(AlarmActivity activity, List alarms) {
        activity.alarms = alarms;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public final int getMaxAlarms() {
        return this.maxAlarms;
    }

    public static final class Launcher {
        /**
         * The result comes back with the given requestCode.
         */
        public final void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, AlarmActivity.class);
            activity.startActivityForResult(intent, requestCode);
        }

        private Launcher() {
        }
    }

    public static final AlarmActivity.Launcher launcher = new AlarmActivity.Launcher();

}
