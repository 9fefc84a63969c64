package com.evvitix.android.ui.health.ai;

import android.content.DialogInterface;

import com.evvitix.android.databinding.BatterySettingsBinding;

final class DisconnectDialogOkListener implements DialogInterface.OnClickListener {
    final ShowDisconnectedStateTask dialog;

    DisconnectDialogOkListener(ShowDisconnectedStateTask dialog) {
        this.dialog = dialog;
    }

    /**
     * Disconnects, switches to mode 1, then triggers footerText1's click handler so the usual tap
     * logic runs.
     */
    @Override
    public final void onClick(DialogInterface p1, int p2) {
        SmellWhiteActivity.getPresenter(dialog.activity).disconnect();
        SmellWhiteActivity.setMode(dialog.activity, 1);
        ((BatterySettingsBinding) this.dialog.activity.binding).footerText1.performClick();
    }
}
