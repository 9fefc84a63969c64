/*
 * Dialog button listener that does nothing; RecoverDialogCallback uses its shared instance for a
 * button that only closes the dialog.
 */
package com.evvitix.android.ui.health.sleep;

import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public static final ConfirmDialogListener instance = new ConfirmDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
