package com.evvitix.android.ui.love;

import com.yxp.permission.util.lib.a.b_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Permission callback whose only action is to notify the fragment when everything is granted.
 */
public final class PermissionGrantListener implements b_2 {

    final LoveFragment fragment;

    PermissionGrantListener(LoveFragment f) {
        fragment = f;
    }

    @Override
    public final void a() {
        // Called when all permissions are granted.
        LoveFragment.handlePermissionGranted(fragment);
    }

    /**
     * Other outcomes only check their argument and do nothing.
     */
    @Override
    public final void a(String... permissions) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
    }

    @Override
    public final void b(String... permissions) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
    }

    @Override
    public final void c(String... strings) {
        Intrinsics.checkParameterIsNotNull(strings, "strings");
    }
}
