/*
 * Shows the full-screen camera mask dialog until it has been dismissed once, keyed on the stored
 * camera_mask_flag, and otherwise passes control on.
 */
package com.evvitix.android.permission;

import android.content.Context;

import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.widget.custom.FullScreenDialog;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CameraMaskStep extends BasePermissionTask {

    private final FullScreenDialog window;

    public CameraMaskStep(@NotNull FullScreenDialog window) {
        this.window = window;
    }

    @Override
    public void execute() {
        Context context = window.getContext();
        String val = AppDataCache.getValue(context, "camera_mask_flag", "0");
        // The default "0" means the dialog has not been dismissed yet. Once
        // CameraMaskDismissListener writes "1", execute takes the else branch.
        if (Intrinsics.areEqual("0", val)) {
            this.window.show2();
            this.window.setOnDismissListener(new CameraMaskDismissListener(this, context));
        } else {
            // The next task runs before the finish listener, so onFinish fires only after
            // next.execute() has returned.
            BasePermissionTask next = getNext();
            if (next != null) {
                next.execute();
            }
            OnFinishListener listener = getFinishListener();
            if (listener != null) {
                listener.onFinish();
            }
        }

    }
}
