/*
 * Permission result callback for the record layout that shows the permission_cannot_be_used toast
 * from both the varargs granted callback and the denied callback, while the no-argument granted
 * and rationale callbacks do nothing.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.app.Activity;

import com.evvitix.android.R;
import com.evvitix.android.utils.ToastHelper;
import com.yxp.permission.util.lib.callback.PermissionResultCallBack;

class RecordPermissionCallback implements PermissionResultCallBack {
    final RecordLinearLayout layout;

    RecordPermissionCallback(RecordLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onPermissionGranted() {
    }

    @Override
    public void onPermissionGranted(String... permissions) {
        // layout.context is cast to Activity, so the layout must have been built with an Activity
        // context or this throws a ClassCastException.
        ToastHelper.showToast((Activity) layout.context, layout.context.getResources().getString(R.string.permission_cannot_be_used));
    }

    @Override
    public void onPermissionDenied(String... permissions) {
        ToastHelper.showToast((Activity) layout.context, layout.context.getResources().getString(R.string.permission_cannot_be_used));
    }

    @Override
    public void onRationalShow(String... permissions) {
    }
}
