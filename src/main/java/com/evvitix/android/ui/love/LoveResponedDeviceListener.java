/*
 * Lets a click on a Bluetooth device answer on LoveResponedActivity. The first device to report
 * becomes the sweet id, and only single or double clicks from that MAC address count. A send needs
 * hasProducts, which LoveResponedInfoCallback sets. The reply goes to ShakeResultCallback.
 */
package com.evvitix.android.ui.love;

import android.text.TextUtils;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.action.DeviceActions.ClickType;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.EmptyDrmSessionListener;
import kotlin.jvm.internal.Intrinsics;

public final class LoveResponedDeviceListener extends EmptyDrmSessionListener {

    LoveResponedDeviceListener(LoveResponedActivity loveResponedActivity) {
        this.activity = loveResponedActivity;
    }

    @Override
    public void onDeviceAdvertise(DeviceInfo deviceInfo, ClickType clickType) {
        Intrinsics.checkParameterIsNotNull(deviceInfo, "device");
        Intrinsics.checkParameterIsNotNull(clickType, "actionType");
        // The id stays empty until a device reports, so the first advertising device decides which
        // one is tracked.
        if (TextUtils.isEmpty(LoveResponedActivity.getSweetId(this.activity))) {
            LoveResponedActivity.setSweetId(this.activity, deviceInfo.getMacAddress());
        }
        // Other click types, and clicks from any other address, are ignored.
        if (Intrinsics.areEqual(deviceInfo.getMacAddress(), LoveResponedActivity.getSweetId(this.activity)) && (clickType == ClickType.DOUBLE_CLICK || clickType == ClickType.SINGLE_CLICK)) {
            // Sends when products are present and no send is in flight; the flags are set before
            // the request so repeated clicks don't send again.
            if (LoveResponedActivity.hasProducts(this.activity) && !LoveResponedActivity.isBuying(this.activity)) {
                LoveResponedActivity.setBuying(this.activity, true);
                LoveResponedActivity.setHasProducts(this.activity, false);
                // The device's serial number is sent, not the MAC address used for matching above.
                ApiRequests.instance.sendActCommand("2", 0, deviceInfo.getSerialNumber()).enqueue(new ShakeResultCallback(this));
            }
        }
    }

    final LoveResponedActivity activity;
}
