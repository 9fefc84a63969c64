/*
 * Once a device is picked in Dialog365DeviceChoose, sends getCenter365 with the stored MAC address
 * and the chosen device's evvitixSn. The reply goes to ReturnCashCallback, which keeps this
 * handler so it can reach the activity.
 */
package com.evvitix.android.ui.mine.center365;

import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.widget.custom.view.Dialog365DeviceChoose;

/**
 * Sends the return cash request for the device chosen in the dialog.
 */
public final class DeviceChosenHandler implements Dialog365DeviceChoose.DeviceChooseListener {


    final Center365Activity activity;
    final String macAddress;

    DeviceChosenHandler(Center365Activity activity, String macAddress) {
        this.activity = activity;
        this.macAddress = macAddress;
    }

    @Override
    public void onDeviceChosen(UserProd device) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(device, "prod");
        ApiRequests api = ApiRequests.instance;
        // The address is fixed when the handler is built, and a null one throws before any request
        // is queued.
        String address = macAddress;
        if (address == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        api.getCenter365(address, device.evvitixSn).enqueue(new ReturnCashCallback(this));
    }
}
