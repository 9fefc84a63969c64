package com.evvitix.android.ui.health.ai.safe;

import com.evvitix.android.utils.ToastHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the picker once both photo permissions are granted; a refusal, temporary or permanent,
 * shows the same toast.
 */
public final class PermissionCallback implements com.yxp.permission.util.lib.callback.PermissionCallback {
    final SafeCenterActivity activity;

    PermissionCallback(SafeCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        // Same picker configuration as the result handler in SafeCenterActivity.
        SafeCenterActivity.getPictureManager(this.activity).configure(true, 1);
    }

    @Override
    public void onDenied(String... permissions) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        ToastHelper.showToast(this.activity, this.activity.context.getResources().getString(2131756567));
    }

    @Override
    public void onNeverAskAgain(String... permissions) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        ToastHelper.showToast(this.activity, this.activity.context.getResources().getString(2131756567));
    }

    @Override
    public void onRationale(String... strings) {
        // No rationale is shown; the request carries on without explaining itself.
        Intrinsics.checkParameterIsNotNull(strings, "strings");
    }
}
