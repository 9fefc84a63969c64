/*
 * Full-screen dialog that lists the user's saved devices with their battery levels. show2 fills
 * the list from AppDataCache and asks each device that already has a Bluetooth client for its
 * battery level. It then shows the dialog and registers with EventBus. Bluetooth events arrive on
 * the main thread and are passed, together with DeviceStatusCallback, to
 * BluetoothCallbackEventBusTransmit, and that callback posts adapter updates back onto the content
 * view. Dismissal unregisters from EventBus, both in dismiss and in the dismiss listener.
 */
package com.evvitix.android.widget.custom;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.adapter.DeviceListAdapter2;
import com.evvitix.android.base.BaseDialog;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.model.BluetoothCallbackEventBusTransmit;
import com.evvitix.android.model.DeviceShowInfo;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DeviceCommandSender;

import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.ManagerListener;
import app.bluetooth.manager.WenBluetoothManager;
import bluetooth.command.Command;
import bluetooth.command.ExtendedCommand;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class FindDeviceDialog extends BaseDialog {

    private ListView deviceList;
    private TextView emptyView;
    /**
     * Package-visible so AdapterRefreshTask and ElectricityUpdateTask can reach it.
     */
    DeviceListAdapter2 adapter;
    private ManagerListener deviceListener = new DeviceStatusCallback(this);
    private WenBluetoothManager bluetoothManager;

    public FindDeviceDialog(Context context) {
        super(context);
        applyLayout(true, -1, -1);
        // Creates the manager singleton on first use, so getClientByAddress has a manager to
        // query.
        if (WenBluetoothManager.getInstance() == null) WenBluetoothManager.init(context);
        bluetoothManager = WenBluetoothManager.getInstance();
        setOnDismissListener(new UnregisterDismissListener(this));
        // The list fill in show2 uses the views and the adapter created here, so this must run
        // first.
        initViews();
    }

    private void applyFullScreenWindow() {
        List<UserProd> prods = AppDataCache.getUserProdList(context);
        List<DeviceShowInfo> devices = new ArrayList<>();
        // With no saved devices the empty view is shown and the adapter keeps its previous items.
        if (prods.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            deviceList.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            deviceList.setVisibility(View.VISIBLE);
            for (UserProd prod : prods) {
                DeviceShowInfo deviceShowInfo = new DeviceShowInfo();
                deviceShowInfo.deviceID = prod.evvitixSn;
                deviceShowInfo.name = prod.name;
                deviceShowInfo.macAddress = prod.macAddress;
                deviceShowInfo.prodType = prod.prodType;
                // Devices without an icon get a null store path.
                deviceShowInfo.storePath = prod.icon != null ? prod.icon.storePath : null;
                devices.add(deviceShowInfo);
                BleDeviceClient client = bluetoothManager.getClientByAddress(deviceShowInfo.macAddress);
                // Only devices that already have a client are queried; the rest are listed without
                // a fresh battery request.
                if (client != null) {
                    client.queryElectricity();
                    // A single extended command is built from fixed field values and sent through
                    // DeviceCommandSender with the boolean argument true.
                    Command[] commands = new Command[1];
                    ExtendedCommand.Builder builder = new ExtendedCommand.Builder();
                    builder.setExtra3(10);
                    builder.setTrailingExtras(255, 0, 0);
                    builder.setLength(10);
                    commands[0] = builder.build();
                    DeviceCommandSender.sendFiltered(client, true, commands);
                }
            }
            adapter.setItems(devices);
        }
    }

    private void initViews() {
        deviceList = (ListView) findViewById2(R.id.lv_device_list);
        emptyView = (TextView) findViewById2(R.id.tv_empty_view);
        adapter = new DeviceListAdapter2(context, true);
        deviceList.setAdapter(adapter);
        findViewById2(R.id.iv_disconvered_device_icon).setOnClickListener(this);
    }
    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.iv_disconvered_device_icon) dismiss();
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.dialog_activity_find_device_find, null);
    }

    @Override
    public void show2() {
        // The list is filled before the dialog appears, and registration comes after showing, so
        // events arrive only once the dialog is visible.
        applyFullScreenWindow();
        super.show2();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        LogUtils.a("FindDeviceWindow.java onEventMainThread");
        BluetoothCallbackEventBusTransmit.handleBluetoothCallbackEvent(event, deviceListener);
    }
}
