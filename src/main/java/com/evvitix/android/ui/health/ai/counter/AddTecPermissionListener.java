/*
 * Receives the result of the permission request made for AddTecActivity. A grant calls
 * configure(true, 1) on the activity's imagePicker. A denial and the onPermissionGranted overload
 * that receives the never-ask list both show the permission_camera_refuse text as a toast. The
 * rationale callback does nothing.
 */
package com.evvitix.android.ui.health.ai.counter;

import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.utils.ToastHelper;

class AddTecPermissionListener implements com.yxp.permission.util.lib.callback.PermissionResultCallBack {
    final AddTecActivity activity;

    AddTecPermissionListener(AddTecActivity activity) {
        this.activity = activity;
    }

    @Override // com.yxp.permission.util.lib.callback.PermissionResultCallBack
    public void onPermissionGranted() {
        this.activity.imagePicker.configure(true, 1);
    }

    @Override // com.yxp.permission.util.lib.callback.PermissionResultCallBack
    public void onPermissionDenied(String... deniedFinal) {
        ToastHelper.showToast(this.activity, this.activity.getResources().getString(R.string.permission_camera_refuse));
    }

    @Override // com.yxp.permission.util.lib.callback.PermissionResultCallBack
    public void onRationalShow(String... anyDenied) {
    }

    @Override // com.yxp.permission.util.lib.callback.PermissionResultCallBack
    public void onPermissionGranted(String... neverAsk) {
        ToastHelper.showToast(this.activity, this.activity.getResources().getString(R.string.permission_camera_refuse));
    }
}
