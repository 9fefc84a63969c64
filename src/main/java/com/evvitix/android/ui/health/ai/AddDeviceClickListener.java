/*
 * Handles taps on the add-device row of AddDeviceFragment. A logged-out user gets the confirm
 * dialog from MainActivity, and a logged-in user is sent to DeviceSearchListActivity.
 */
package com.evvitix.android.ui.health.ai;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import andios.framework.util.LoginHelper;
import com.evvitix.android.ui.MainActivity;
import com.evvitix.android.ui.mine.deviceinfo.DeviceSearchListActivity;

import kotlin.jvm.internal.Intrinsics;

final class AddDeviceClickListener implements View.OnClickListener {
    final AddDeviceFragment addDevice;

    AddDeviceClickListener(AddDeviceFragment fragment) {
        this.addDevice = fragment;
    }

    @Override
    public final void onClick(View view) {

        FragmentActivity activity = this.addDevice.getActivity();
        // A detached fragment has no activity, so the click ends in a NullPointerException before
        // the login check runs.
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        } else if (!LoginHelper.isLoggedIn(activity)) {
            FragmentActivity activity1 = this.addDevice.getActivity();
            if (activity1 == null) {
                Intrinsics.throwNpe();
                throw null;
            } else {
                MainActivity.showConfirmDialog(activity1);
            }
        } else {
            // getMContext throws while the context is unset; this listener is attached in
            // onCreateView only after that context is stored, so a click finds it set.
            this.addDevice.startActivity(new Intent(AddDeviceFragment.getMContext(addDevice), DeviceSearchListActivity.class));
        }
    }
}
