/*
 * Ends the camera mask step when its dialog is dismissed. It stores "1" under camera_mask_flag so
 * CameraMaskStep skips the dialog on later runs, then continues the chain without calling the
 * finish listener.
 */
package com.evvitix.android.permission;

import android.content.Context;
import android.content.DialogInterface;

import com.evvitix.android.utils.AppDataCache;

final class CameraMaskDismissListener implements DialogInterface.OnDismissListener {
    final CameraMaskStep step;
    final Context context;

    CameraMaskDismissListener(CameraMaskStep step, Context context) {
        this.step = step;
        this.context = context;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AppDataCache.putValue(context, "camera_mask_flag", "1");
        this.step.runNext();
    }
}
