/*
 * Reacts to the camera permission request made before scanning. A grant opens CaptureActivity for
 * a result with a slide transition, while a denial or a permanent denial shows the same
 * scan-permission toast. The rationale callback and the variadic grant callback do nothing.
 */
package com.evvitix.android.ui.mine.settings;

import android.content.Intent;

import com.evvitix.android.R;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.evvitix.android.utils.ToastHelper;
import com.yxp.permission.util.lib.callback.PermissionResultCallBack;

class CapturePermissionListener implements PermissionResultCallBack {
    final MineFragment fragment;

    CapturePermissionListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionGranted() {
        Intent intent = new Intent(this.fragment.getActivity(), CaptureActivity.class);
        // The scan result comes back to this fragment's onActivityResult under request code 12333,
        // so that handler only sees it if it checks for this same code.
        this.fragment.startActivityForResult(intent, 12333);
        this.fragment.getActivity().overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom);
    }

    @Override
    public void onRationalShow(String... permissions) {
    }

    @Override
    public void onPermissionDenied(String... permissions) {
        ToastHelper.showToast(this.fragment.getActivity(), this.fragment.getActivity().getResources().getString(R.string.scan_camera_permission_denied));
    }

    @Override
    public void onPermissionGranted(String... permissions) {
    }

    public void onDeniedForever(String... permissions) {
        ToastHelper.showToast(this.fragment.getActivity(), this.fragment.getActivity().getResources().getString(R.string.scan_camera_permission_denied));
    }
}
