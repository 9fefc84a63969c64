/*
 * Shared button listener that does nothing on click. The alert dialog's default button handling
 * still closes the dialog.
 */
package com.evvitix.android.ui.health.sleep;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener instance = new DismissDialogListener();

    public final void onClick(DialogInterface dialogInterface, int index) {
    }
}
