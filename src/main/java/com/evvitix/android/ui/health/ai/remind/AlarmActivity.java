/*
 * Shows alarms in a vertical RecyclerView and pushes alarm data to devices over Bluetooth.
 * initViews builds the adapter with an empty list, wires the title text to AlarmAddClickListener
 * and starts the first load. onRestart loads again, so returning to the screen fetches the list
 * anew. AlarmDataCallback, AlarmItemListener and AlarmActivityCallback each receive this activity.
 * loadAlarms hands the server response to AlarmDataCallback. sendAlarm connects devices first and
 * lets AlarmActivityCallback carry the bean. sendAlarmSwitch sends its command straight away. The
 * limit and currentIndex accessors expose paging-style state to those collaborators.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.R;
import com.evvitix.android.adapter.AlarmAdapter;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.LayoutRecyclerBinding;
import com.evvitix.android.model.AlarmBean;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.utils.DeviceCommandSender;
import com.evvitix.android.utils.ProdBluetoothHelper;

import java.util.ArrayList;
import java.util.List;

import app.widget.titlebar.TitleBarHelper;
import bluetooth.command.DataCommand;
import app.bluetooth.manager.WenBluetoothManager;

public final class AlarmActivity extends AndiosBaseActivity<LayoutRecyclerBinding> {
    /**
     * Single static holder whose start() launches this screen with startActivityForResult, so the
     * caller's onActivityResult sees the given request code.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Fixed at 5 and reachable only through getLimit(). Likewise, currentIndex is read and written
     * only through its getter and setter.
     */
    private final int limit = 5;
    private int currentIndex;
    private List<AlarmBean> alarms;
    public AlarmAdapter adapter;

    public static final  class Companion {
        private Companion() {
        }

        public final void start(Activity activity, int requestCode) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
            activity.startActivityForResult(new Intent(activity, AlarmActivity.class), requestCode);
        }

        /**
         * Takes a marker argument that is ignored and delegates to the private constructor. This
         * is the constructor the static companion field above is built with.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Static setter that lets other classes replace the alarms list on a given activity. The raw
     * List is stored as passed.
     */
    public static final void setAlarms(AlarmActivity activity, List alarms) {
        activity.alarms = alarms;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm;
    }

    @Override
    protected void initViews() {
        // The adapter starts with an empty list, so no rows show until data is set on it later.
        adapter = new AlarmAdapter(this, new ArrayList<>(), new AlarmItemListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Each read of the binding's recyclerView is null-checked, which throws right away instead
        // of failing later inside RecyclerView calls.
        RecyclerView recyclerView = dataBinding.recyclerView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "dataBinding.recyclerView");
        recyclerView.setLayoutManager(layoutManager);
        recyclerView = dataBinding.recyclerView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "dataBinding.recyclerView");
        recyclerView.setAdapter(adapter);
        TitleBarHelper titleBarHelper = new TitleBarHelper(this);
        titleBarHelper.setTitle(this.getString(R.string.set_clock));
        dataBinding.titleText.setOnClickListener(new AlarmAddClickListener(this));
        // Called only after the adapter is attached, so whatever handles the response has an
        // adapter to fill.
        loadAlarms();
    }

    @Override
    protected void onRestart() {

        super.onRestart();
        // Reloads every time the activity returns from the stopped state. This comes on top of the
        // first load in initViews.
        loadAlarms();
    }

    /**
     * Returns the adapter. If it is still null, for example before initViews has run, it throws an
     * uninitialized-property exception.
     */
    public final AlarmAdapter exitWithAnimation() {
        if (adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        return adapter;
    }

    public final void loadAlarms() {
        // Asynchronous: enqueue returns at once, and AlarmDataCallback gets the result together
        // with this activity.
        ApiRequests.instance.getAlarmList().enqueue(new AlarmDataCallback(this));
    }

    public final int getCurrentIndex() {
        return currentIndex;
    }

    public final void setCurrentIndex(int index) {
        currentIndex = index;
    }

    public final int getLimit() {
        return limit;
    }

    /**
     * Shows a wait dialog, then asks ProdBluetoothHelper to connect devices through the
     * WenBluetoothManager singleton. The bean travels inside AlarmActivityCallback, so the send
     * can happen once connecting finishes.
     */
    public final void sendAlarm(AlarmBean bean) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bean, "bean");
        showWaitDialog(R.string.sync_content);
        ProdBluetoothHelper.Companion helper = ProdBluetoothHelper.Companion;
        WenBluetoothManager bluetoothController = WenBluetoothManager.getInstance();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bluetoothController, "WenBluetoothManager.getInstance()");
        helper.connectProds(this, bluetoothController, new AlarmActivityCallback(this, bean));
    }

    public final void sendAlarmSwitch(AlarmBean bean) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bean, "bean");
        // For example, hwIndex 2 and switchValue 1 give useModeB(2) and setOffset(1). The built
        // command is broadcast right away, with no connect step as in sendAlarm.
        DataCommand.Builder builder = new DataCommand.Builder();
        builder.useModeB(bean.getHwIndex());
        builder.setOffset(bean.getSwitchValue());
        DeviceCommandSender.sendToAllDevices(false, builder.build());
    }

}
