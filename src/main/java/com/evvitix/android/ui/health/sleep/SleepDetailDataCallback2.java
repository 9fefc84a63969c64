/*
 * Device-data listener for the sleep-detail screen that acts only while MyApp.currentIndex is 2.
 * onDeviceItems looks for today's entry among the device's sleep days, stores its one-based
 * position and requests that one day with a RangeCommand. onDeviceServices always closes the
 * loading dialog, then opens the adjust dialog with the returned list, the stored selectedIndex
 * and timeText, and the device client.
 */
package com.evvitix.android.ui.health.sleep;

import app.bluetooth.manager.BleDeviceClient;
import bluetooth.command.Command;
import bluetooth.command.RangeCommand;
import app.bluetooth.device.DeviceInfo;
import app.bluetooth.device.SleepCounterModel;
import app.bluetooth.device.SleepDay;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.base.EmptyDrmSessionListener;
import com.evvitix.android.base.MyApp;

import java.util.Iterator;
import java.util.List;

public final class SleepDetailDataCallback2 extends EmptyDrmSessionListener {

    final SleepDetailActivity activity;

    SleepDetailDataCallback2(SleepDetailActivity a) {
        this.activity = a;
    }

    @Override
    public void onDeviceItems(DeviceInfo wenDeviceModel, List<SleepDay> model) {
        super.onDeviceItems(wenDeviceModel, model);

        if (MyApp.currentIndex == 2) {
            int i = 0;
            for (Iterator<SleepDay> iterator = model.iterator(); iterator.hasNext(); i++) {
                String date = iterator.next().formatDate();

                // timeText receives the device serial number, set again for each day visited.
                this.activity.setTimeText(wenDeviceModel.getSerialNumber());
                if (date.equals(activity.getTodayDate())) {
                    LogUtils.a("今天有数据");
                    // Positions are stored one-based: today as the third day (i = 2) gives
                    // selectedIndex 3 and a range of (3, 1).
                    this.activity.setSelectedIndex(i + 1);
                    BleDeviceClient client = activity.getDeviceClient();
                    if (client != null) {
                        RangeCommand.Builder builder = new RangeCommand.Builder();
                        builder.setRange(activity.getSelectedIndex(), 1);
                        Command[] cmds = {builder.build()};
                        client.executeCommand(true, cmds);
                    }
                    // Stops at the first match; if no day is today, no command is sent and
                    // selectedIndex keeps its previous value.
                    return;
                }
            }
        }
    }

    @Override
    public void onDeviceServices(DeviceInfo wenDeviceModel, List<SleepCounterModel> serviceList) {
        super.onDeviceServices(wenDeviceModel, serviceList);
        activity.dismissLoading();
        if (MyApp.currentIndex == 2 && serviceList != null) {
            BleDeviceClient client = activity.getDeviceClient();
            if (client != null) {
                activity.showAdjustDialog(
                        serviceList, activity.getSelectedIndex(),
                        activity.getTimeText(), client);
            }
        }

    }
}
