/*
 * A dialog button handler that calls BlockDialogUtils.openSettings with the activity, whichever
 * button triggered it.
 */
package com.evvitix.android.ui.health.ai;

import android.content.DialogInterface;

import com.evvitix.android.utils.BlockDialogUtils;

final class SettingsDialogClickListener
        implements DialogInterface.OnClickListener {
    final SmellWhiteActivity activity;

    SettingsDialogClickListener(SmellWhiteActivity smellWhiteActivity) {
        activity = smellWhiteActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        BlockDialogUtils.openSettings(activity);
    }
}
