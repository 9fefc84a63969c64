/*
 * Opens the detail screen for the fragment's smell device. It picks SmellWhiteActivity when
 * blackOrWhiteDevice is "white" and SmellBlackActivity when it is "black", and starts either one
 * with the device MAC address.
 */
package com.evvitix.android.ui.health.ai;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evvitix.android.ui.health.sleep.SmellBlackActivity;

import kotlin.jvm.internal.Intrinsics;

final class SmellActivityClickListener implements View.OnClickListener {
    final JewelryFragment fragment;

    SmellActivityClickListener(JewelryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The comparison is exact and case-sensitive, so null or any other value, such as "White",
        // opens nothing.
        if (fragment.getDeviceShowInfo().blackOrWhiteDevice
                != null && fragment.getDeviceShowInfo().blackOrWhiteDevice.equals("white")) {
            SmellWhiteActivity.Companion companion = SmellWhiteActivity.Companion;
            FragmentActivity activity = fragment.getActivity();
            // Both branches need the fragment to be attached; without an activity, the click
            // throws NullPointerException.
            if (activity == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                String macAddress = fragment.getDeviceShowInfo().macAddress;
                // The MAC must be non-null; otherwise the null check throws before the activity is
                // started.
                Intrinsics.checkNotNullExpressionValue(macAddress, "deviceShowInfo.macAddress");
                companion.start(activity, macAddress);
            }
        } else if (fragment.getDeviceShowInfo().blackOrWhiteDevice != null &&
                fragment.getDeviceShowInfo().blackOrWhiteDevice.equals("black")) {
            SmellBlackActivity.Companion launcher = SmellBlackActivity.Companion;
            FragmentActivity activity = fragment.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                String macAddress = fragment.getDeviceShowInfo().macAddress;
                Intrinsics.checkNotNullExpressionValue(macAddress, "deviceShowInfo.macAddress");
                launcher.start(activity, macAddress);
            }
        }
    }
}
