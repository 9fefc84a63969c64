/*
 * A shared click handler for a dialog button that does nothing, so choosing that button only lets
 * the dialog close.
 */
package com.evvitix.android.ui.health.ai;

import android.content.DialogInterface;

final class CancelDialogClickListener
        implements DialogInterface.OnClickListener {
    public static final CancelDialogClickListener INSTANCE = new CancelDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
