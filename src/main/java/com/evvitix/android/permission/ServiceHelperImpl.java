/*
 * Shows the home window dialog until it has been dismissed once, tracked by the stored
 * home_window_new_versioin_flag, and otherwise forwards to the next task and the finish listener.
 */
package com.evvitix.android.permission;

import android.content.Context;

import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.widget.custom.BluetoothCallback;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 首页弹窗，关闭后不再显示
 */
public final class ServiceHelperImpl extends BasePermissionTask {

    private final BluetoothCallback window;

    public ServiceHelperImpl(@NotNull BluetoothCallback window) {
        this.window = window;
    }

    @Override
    public void execute() {
        Context context = window.getContext();
        String val = AppDataCache.getValue(context, "home_window_new_versioin_flag", "0");
        // While the flag is "0", the dialog is shown and the chain pauses.
        // HomeWindowDismissListener later saves "1" and calls runNext, so the next call to execute
        // goes to the else branch.
        if (Intrinsics.areEqual("0", val)) {
            this.window.show();
            this.window.setOnDismissListener(new HomeWindowDismissListener(this, context));
        } else {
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
