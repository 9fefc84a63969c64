/*
 * Click handler for a mission task. It disables the item's draw view, asks the server to finish
 * the task by its id and passes the reply to MissionJoinCallback. Task 40001 is checked first: it
 * goes ahead only if at least one of the user's stored devices has a connected Bluetooth client.
 * Otherwise it shows the please-connect toast and returns without sending a request.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.MissionBean;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.utils.AppDataCache;

import java.util.ArrayList;

import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

final class MissionTaskClick implements View.OnClickListener {
    final MissionItem item;
    final MissionBean.TaskInfoListBean taskInfo;

    MissionTaskClick(MissionItem item, MissionBean.TaskInfoListBean taskInfo) {
        this.item = item;
        this.taskInfo = taskInfo;
    }

    @Override
    public final void onClick(View view) {
        boolean anyConnected = false;
        boolean connected = false;
        // For example, with two stored devices where only the second client is connected, the loop
        // sets connected at i = 1 and breaks. With no stored devices the loop never runs, so the
        // toast is shown.
        if (this.taskInfo.getId() == 40001) {
            ArrayList<UserProd> userProds = AppDataCache.getUserProdList(MissionItem.getAppContext(this.item));
            int i = 0;

            for (int size = userProds.size(); i < size; ++i) {
                WenBluetoothManager manager = WenBluetoothManager.getInstance();
                String macAddress = userProds.get(i).macAddress;
                BleDeviceClient client = manager.getClientByAddress(macAddress);
                // A stored address with no client yet counts as not connected.
                if (client != null && client.isConnected()) {
                    connected = true;
                }

                if (connected) {
                    anyConnected = true;
                    break;
                }
            }

            if (!anyConnected) {
                com.evvitix.android.widget.custom.ToastUtil2.show(MissionItem.getAppContext(this.item), R.string.please_connect_device);
                return;
            }
        }

        // Disabled before the request is queued. MissionJoinCallback enables it again only when
        // the call fails or returns an error.
        MissionItem.getDrawView(this.item).setEnabled(false);
        Call call = ApiRequests.instance.finishTask(this.taskInfo.getId());
        BaseCallback callback = new MissionJoinCallback(this);
        call.enqueue(callback);
    }
}
