/*
 * When the home window is dismissed, stores "1" under home_window_new_versioin_flag so
 * ServiceHelperImpl will not show it again, then resumes the chain through runNext. The finish
 * listener is not called here.
 */
package com.evvitix.android.permission;

import android.content.Context;
import android.content.DialogInterface;

import com.evvitix.android.utils.AppDataCache;

final class HomeWindowDismissListener implements DialogInterface.OnDismissListener {
    final ServiceHelperImpl step;
    final Context context;

    HomeWindowDismissListener(ServiceHelperImpl step, Context context) {
        this.step = step;
        this.context = context;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        AppDataCache.putValue(context, "home_window_new_versioin_flag", "1");
        this.step.runNext();
    }
}
