/*
 * Permission callback that acts only on the no-argument grant, by calling
 * LoveFragment.handlePermissionGranted.
 */
package com.evvitix.android.ui.love;

import com.yxp.permission.util.lib.callback.PermissionResultCallBack;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionGrantListener implements PermissionResultCallBack {

    final LoveFragment fragment;

    PermissionGrantListener(LoveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPermissionGranted() {
        LoveFragment.handlePermissionGranted(fragment);
    }

    @Override
    public final void onPermissionGranted(String... permissions) {
        // The other three callbacks only reject a null array, so denial or a rationale request
        // gives the user no feedback.
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
    }

    @Override
    public final void onPermissionDenied(String... permissions) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
    }

    @Override
    public final void onRationalShow(String... strings) {
        Intrinsics.checkParameterIsNotNull(strings, "strings");
    }
}
