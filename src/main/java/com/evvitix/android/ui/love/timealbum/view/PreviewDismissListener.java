/*
 * On every dismissal of the time album tip dialog, stores "1" under the timeablum_window_flag key
 * through AppDataCache, using the context given at construction.
 */
package com.evvitix.android.ui.love.timealbum.view;

import android.content.Context;
import android.content.DialogInterface;

import com.evvitix.android.utils.AppDataCache;

 class PreviewDismissListener implements DialogInterface.OnDismissListener {
    final TimeAlbumTipDialog dialog;
    final Context context;

    PreviewDismissListener(TimeAlbumTipDialog tipDialog, Context context) {
        dialog = tipDialog;
        this.context = context;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        AppDataCache.putValue(this.context, "timeablum_window_flag", "1");
    }
}
