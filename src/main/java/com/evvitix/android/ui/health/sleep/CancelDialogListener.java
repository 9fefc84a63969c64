/*
 * Dialog button listener with an empty body. Its one shared instance lets a button simply close
 * the dialog.
 */
package com.evvitix.android.ui.health.sleep;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener instance = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
