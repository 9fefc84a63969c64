/*
 * Receives the result of the camera and storage permission request made by
 * UserInfoSetActivity.requestCameraPermission.
 */
package com.evvitix.android.ui.mine.userinfoset;

import com.evvitix.android.R;
import com.evvitix.android.utils.ToastHelper;

class PermissionResultCallback implements com.yxp.permission.util.lib.callback.PermissionResultCallBack {
    final UserInfoSetActivity activity;

    PermissionResultCallback(UserInfoSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        this.activity.imagePicker.configure(true, 1);
    }

    @Override
    public void onPermissionGranted(String... strings) {
        ToastHelper.showToast(this.activity, this.activity.getResources().getString(R.string.camera_permission));
    }

    @Override
    public void onPermissionDenied(String... strings) {
        ToastHelper.showToast(this.activity, this.activity.getResources().getString(R.string.camera_permission));
    }

    @Override
    public void onRationalShow(String... strings) {

    }
}
