package com.evvitix.android.ui.love;

import com.evvitix.android.utils.ToastHelper;
import com.yxp.permission.util.lib.a.b_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Result of the camera and storage permission request started by PermissionRequestClickListener.
 */
public final class CameraPermissionCallback implements b_2 {

    final PermissionRequestClickListener holder;

    CameraPermissionCallback(PermissionRequestClickListener h) {
        holder = h;
    }

    @Override
    public final void a() {
        // Called when all permissions are granted; starts picking a single picture.
        LoveFragment.getPictureManager(holder.fragment)
            .pickPictures(true, 1);
    }

    @Override
    public final void a(String... permissions) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        ToastHelper.showToast(holder.fragment.getActivity(), holder.fragment.getActivity()
            .getResources()
            .getString(2131756268));
    }

    @Override
    public final void b(String... permissions) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        ToastHelper.showToast(holder.fragment.getActivity(), holder.fragment.getActivity()
            .getResources()
            .getString(2131756268));
    }

    @Override
    public final void c(String... strings) {
        Intrinsics.checkParameterIsNotNull(strings, "strings");
    }
}
