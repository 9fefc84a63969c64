/*
 * Debounced click on the sleep-detail screen that shows a syncing dialog and looks for the bound
 * product whose serial number occurs in the activity's serial. It looks up that product's BLE
 * client by MAC address. If the client is connected, it sets MyApp.currentIndex to 2 and sends a
 * RangeCommand built after clear(), leaving the dialog open for the device reply;
 * SleepDetailDataCallback2 acts only while currentIndex is 2. A matched device that is not
 * connected, or no match at all, closes the dialog with a toast.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;
import bluetooth.command.Command;
import bluetooth.command.RangeCommand;

import com.evvitix.android.R;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DebouncedClickListener;
import com.evvitix.android.utils.DeviceCommandSender;

import java.util.ArrayList;
import java.util.Iterator;

public final class SleepDetailClickListener extends DebouncedClickListener {

    final SleepDetailActivity activity;

    SleepDetailClickListener(SleepDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View view) {
        this.activity.showWaitDialog(R.string.sleep_syncing_device);

        ArrayList<UserProd> prodList = AppDataCache.getUserProdList(activity.context);
        boolean isFound = false;
        try {
            Iterator<UserProd> iterator = prodList.iterator();
            while (iterator.hasNext()) {
                UserProd prod = iterator.next();
                // This is a substring test, so the first product in list order whose serial occurs
                // inside the activity's serial wins.
                if (activity.getEvvitixSn().contains(prod.evvitixSn)) {
                    isFound = true;

                    WenBluetoothManager manager = SleepDetailActivity.getBluetoothManager(activity);
                    activity.setDeviceClient(manager != null ? manager.getClientByAddress(prod.macAddress) : null);
                    if (activity.getDeviceClient() != null) {
                        BleDeviceClient block = activity.getDeviceClient();
                        if (block.isConnected()) {
                            // Marks the request so that the device-data callbacks know to handle
                            // the reply.
                            MyApp.currentIndex = 2;
                            BleDeviceClient client = activity.getDeviceClient();
                            RangeCommand.Builder builder = new RangeCommand.Builder();
                            builder.clear();
                            Command[] commands = new Command[]{builder.build()};
                            DeviceCommandSender.send(client, commands);
                            return;
                        }
                    }

                    // The product is bound but its client is missing or disconnected.
                    activity.dismissLoading();
                    ToastUtil.toastShortMessage(activity.context.getString(R.string.sleep_remind_need_connect));
                    return;
                }
            }
        } finally {
            // No bound device matched this serial number
            if (!isFound) {
                // The finally block also runs after the returns above, but isFound is true there,
                // so the "not bound" toast appears only when the list is empty or nothing matched.
                activity.dismissLoading();
                ToastUtil.toastShortMessage(activity.context.getString(R.string.sleep_device_not_bound));
            }
        }
    }
}
