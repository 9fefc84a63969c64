/*
 * Receives the camera permission result on the partner page. A grant with no arguments opens the
 * zxing CaptureActivity for a result with request code 12333. Denial shows the camera-denied
 * string as a toast, and a rationale request does nothing.
 */
package com.evvitix.android.ui.mine.settings;

import android.content.Intent;

import com.evvitix.android.R;
import com.evvitix.android.utils.ToastHelper;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.yxp.permission.util.lib.callback.PermissionResultCallBack;

/**
 * 我的爱人页的相机权限结果：允许后打开扫码页（结果码 12333 回到 MyPartnerActivity.onActivityResult）。
 */
final class CameraPermissionCallback implements PermissionResultCallBack {
    final MyPartnerActivity activity;

    CameraPermissionCallback(MyPartnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        // Called on the activity itself, so the scan result is delivered to that activity rather
        // than to this callback.
        activity.startActivityForResult(new Intent(activity, CaptureActivity.class), 12333);
    }

    @Override
    public void onPermissionGranted(String... permissions) {
        ToastHelper.showToast(activity, activity.getString(R.string.string_permission_camera_denied));
    }

    @Override
    public void onPermissionDenied(String... permissions) {
        ToastHelper.showToast(activity, activity.getString(R.string.string_permission_camera_denied));
    }

    @Override
    public void onRationalShow(String... permissions) {
    }
}
