/*
 * Receives the outcome of requestCameraPermission. The no-argument grant opens the picture picker
 * through pictureHelper.configure(true, 1). Denial and the rationale case both show the
 * lack-of-permission toast, and the varargs grant does nothing.
 */
package com.evvitix.android.ui.health.ai.amuse;

import com.evvitix.android.R;
import com.evvitix.android.utils.ToastHelper;
import com.yxp.permission.util.lib.callback.PermissionResultCallBack;

class PermissionCallback implements PermissionResultCallBack {

    final AmuseActivity activity;

    PermissionCallback(AmuseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        activity.pictureHelper.configure(true, 1);
    }

    @Override
    public void onPermissionDenied(String... permissions) {
        ToastHelper.showToast(activity, activity.getResources().getString(R.string.lack_of_permission));
    }

    @Override
    public void onRationalShow(String... permissions) {
        ToastHelper.showToast(activity, activity.getResources().getString(R.string.lack_of_permission));
    }

    @Override
    public void onPermissionGranted(String... permissions) {

    }
}
