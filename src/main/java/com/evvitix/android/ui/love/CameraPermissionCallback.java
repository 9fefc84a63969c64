/*
 * Receives the outcome of the camera and storage request made by PermissionRequestClickListener.
 * It reaches the fragment through that listener's fragment field.
 */
package com.evvitix.android.ui.love;

import com.evvitix.android.utils.ToastHelper;
import com.evvitix.android.R;
import com.yxp.permission.util.lib.callback.PermissionResultCallBack;
import kotlin.jvm.internal.Intrinsics;

public final class CameraPermissionCallback implements PermissionResultCallBack {

    final PermissionRequestClickListener holder;

    CameraPermissionCallback(PermissionRequestClickListener listener) {
        holder = listener;
    }

    @Override
    public final void onPermissionGranted() {
        // A full grant configures the fragment's picture manager with true and 1.
        LoveFragment.getPictureManager(holder.fragment)
            .configure(true, 1);
    }

    /**
     * This overload shows the same camera-denied toast as onPermissionDenied.
     */
    @Override
    public final void onPermissionGranted(String... permissions) {
        // Intrinsics throws if the array is null, before any toast.
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        ToastHelper.showToast(holder.fragment.getActivity(), holder.fragment.getActivity()
            .getResources()
            .getString(R.string.string_permission_camera_denied));
    }

    @Override
    public final void onPermissionDenied(String... permissions) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        ToastHelper.showToast(holder.fragment.getActivity(), holder.fragment.getActivity()
            .getResources()
            .getString(R.string.string_permission_camera_denied));
    }

    @Override
    public final void onRationalShow(String... strings) {
        // A rationale request gets a non-null check and no user-facing response.
        Intrinsics.checkParameterIsNotNull(strings, "strings");
    }
}
