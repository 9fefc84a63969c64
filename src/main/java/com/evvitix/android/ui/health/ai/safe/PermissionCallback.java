/*
 * Receives the outcome of the camera and storage request made by
 * SafeCenterActivity.requestPhotoPermission. A grant configures the activity's picture manager so
 * the user can pick a photo; a denial shows a lack-of-permission toast.
 */
package com.evvitix.android.ui.health.ai.safe;

import com.evvitix.android.R;
import com.evvitix.android.utils.ToastHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionCallback implements com.yxp.permission.util.lib.callback.PermissionResultCallBack {
    final SafeCenterActivity activity;

    PermissionCallback(SafeCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        // This is the same configure(true, 1) call that onRequestPermissionsResult makes.
        SafeCenterActivity.getPictureManager(this.activity).configure(true, 1);
    }

    @Override
    public void onPermissionDenied(String... permissions) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        ToastHelper.showToast(this.activity, this.activity.context.getResources().getString(R.string.lack_of_permission));
    }

    @Override
    public void onPermissionGranted(String... permissions) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        ToastHelper.showToast(this.activity, this.activity.context.getResources().getString(R.string.lack_of_permission));
    }

    @Override
    public void onRationalShow(String... strings) {
        // Only checks that the argument is non-null; no rationale is shown.
        Intrinsics.checkParameterIsNotNull(strings, "strings");
    }
}
