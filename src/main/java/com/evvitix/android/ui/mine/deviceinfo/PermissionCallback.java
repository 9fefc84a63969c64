/*
 * Result handler for the settings page's permission request. A grant through the no-argument
 * callback configures the activity's imageHelper with true and 1. A denial or a rationale request
 * both show the lack-of-permission toast. The grant overload that takes permission names does
 * nothing.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import com.evvitix.android.R;
import com.evvitix.android.utils.ToastHelper;
import com.yxp.permission.util.lib.callback.PermissionResultCallBack;

class PermissionCallback implements PermissionResultCallBack {

    final SettingsDeviceActivity activity;

    PermissionCallback(SettingsDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        activity.imageHelper.configure(true, 1);
    }

    @Override
    public void onPermissionDenied(String... objects) {
        ToastHelper.showToast(activity,
            activity.getResources().getString(R.string.lack_of_permission));
    }

    @Override
    public void onRationalShow(String... objects) {
        ToastHelper.showToast(activity,
            activity.getResources().getString(R.string.lack_of_permission));
    }

    @Override
    public void onPermissionGranted(String... objects) {

    }
}
