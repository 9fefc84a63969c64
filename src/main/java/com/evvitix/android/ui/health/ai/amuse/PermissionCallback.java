package com.evvitix.android.ui.health.ai.amuse;

import com.evvitix.android.utils.ToastHelper;

/**
 * Camera and storage result callback. The picker is configured only when everything is granted;
 * both denial paths show the same toast.
 */
class PermissionCallback implements com.yxp.permission.util.lib.a.b_2 {

    final AmuseActivity activity;

    PermissionCallback(AmuseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // The same configuration as after the storage permission grant in the activity.
        activity.pictureHelper.configure(true, 1);
    }

    @Override
    public void a(String... permissions) {
        ToastHelper.showToast(activity, activity.getResources().getString(2131756567));
    }

    @Override
    public void b(String... permissions) {
        ToastHelper.showToast(activity, activity.getResources().getString(2131756567));
    }

    @Override
    public void c(String... permissions) {

    }
}
