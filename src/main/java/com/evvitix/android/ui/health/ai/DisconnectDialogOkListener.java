/*
 * OK handler for the dialog built by ShowDisconnectedStateTask: it disconnects the presenter, sets
 * mode 1 on the activity, then fires footerText1's click handler so that view's own logic runs as
 * if it were tapped.
 */
package com.evvitix.android.ui.health.ai;

import android.content.DialogInterface;


final class DisconnectDialogOkListener implements DialogInterface.OnClickListener {
    final ShowDisconnectedStateTask dialog;

    DisconnectDialogOkListener(ShowDisconnectedStateTask dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SmellWhiteActivity.getPresenter(dialog.activity).disconnect();
        SmellWhiteActivity.setMode(dialog.activity, 1);
        this.dialog.activity.binding.footerText1.performClick();
    }
}
