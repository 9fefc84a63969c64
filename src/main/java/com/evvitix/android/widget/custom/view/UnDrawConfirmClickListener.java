/*
 * Debounced confirm handler that reports a task as finished only when a device is connected. It
 * scans the cached list of the user's devices, asks the Bluetooth manager for a client at each
 * stored address, and stops at the first connected client. With none connected it shows a toast
 * and returns. Otherwise it enqueues the finish request, and the success path of that callback
 * notifies the mission listener and dismisses the dialog.
 */
package com.evvitix.android.widget.custom.view;

import android.app.Dialog;
import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DebouncedClickListener;

import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;
import com.evvitix.android.widget.custom.ToastUtil2;

import java.util.ArrayList;

public final class UnDrawConfirmClickListener extends DebouncedClickListener {

    final Dialog365UnDraw draw;

    final MissionItem.MissionListener missionListener;

    final Dialog dialog;

    UnDrawConfirmClickListener(final Dialog365UnDraw draw, final MissionItem.MissionListener missionListener, final Dialog dialog) {
        this.draw = draw;
        this.missionListener = missionListener;
        this.dialog = dialog;
    }

    @Override
    protected void onSafeClick(final View view) {
        // The task is only reported when at least one paired device is connected.
        boolean connected = false;
        final ArrayList<UserProd> userProdList = AppDataCache.getUserProdList(Dialog365UnDraw.contextOf(this.draw));
        // The size is read once before the loop. An empty list leaves connected false, which leads
        // to the toast.
        for (int i = 0, size = userProdList.size(); i < size; ++i) {
            // A stored address with no client yet counts as not connected.
            final BleDeviceClient clientByAddress = WenBluetoothManager.getInstance().getClientByAddress(userProdList.get(i).macAddress);
            if (clientByAddress != null && clientByAddress.isConnected()) {
                connected = true;
                break;
            }
        }
        if (!connected) {
            ToastUtil2.show(Dialog365UnDraw.contextOf(this.draw), R.string.the_device_is_not_connected);
            return;
        }
        // The task id is fixed here. The dialog stays open unless the callback's success path
        // dismisses it.
        ApiRequests.instance.finishTask(40001).enqueue(new UnDrawCallback(this));
    }

}
