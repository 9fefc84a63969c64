/*
 * Opens SmellBlackActivity from the sleep fragment. It scans the user's cached product list for
 * the first entry whose blackOrWhiteDevice is exactly "black" and starts the activity with that
 * entry's MAC address. If nothing matches, including when the list is empty, it starts the
 * activity with an empty address instead. Both launches need the fragment to be attached, because
 * a null host activity throws a NullPointerException.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evvitix.android.model.UserProd;
import com.evvitix.android.utils.AppDataCache;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

final class DeviceClickListener implements View.OnClickListener {
    final SleepFragment fragment;

    DeviceClickListener(SleepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Iterator iterator = AppDataCache.getUserProdList(SleepFragment.getAppContext(this.fragment)).iterator();
        UserProd userPod;
        String type;
        // Stays true unless a matching device has already launched the screen, so the fallback
        // launch below runs only when no entry matched.
        boolean willShowDeviceList = true;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            userPod = (UserProd) iterator.next();
            type = userPod.blackOrWhiteDevice;
            // A null type or any other value is skipped, and the comparison is case-sensitive, so
            // "Black" does not match.
            if (type == null || !type.equals("black")) continue;
            SmellBlackActivity.Companion launcher = SmellBlackActivity.Companion;
            FragmentActivity activity = this.fragment.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            String macAddress = userPod.macAddress;
            Intrinsics.checkExpressionValueIsNotNull(macAddress, "userPod.macAddress");
            launcher.start(activity, macAddress);
            willShowDeviceList = false;
            // Stops at the first match, so when two black devices are listed only the first one's
            // address is used.
            break;
        }
        if (willShowDeviceList) {
            SmellBlackActivity.Companion launcher = SmellBlackActivity.Companion;
            FragmentActivity activity = this.fragment.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            launcher.start(activity, "");
        }
    }
}
