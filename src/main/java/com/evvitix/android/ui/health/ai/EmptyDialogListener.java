/*
 * A shared click handler for a dialog button that does nothing, so choosing that button only
 * dismisses the dialog.
 */
package com.evvitix.android.ui.health.ai;

import android.content.DialogInterface;

final class EmptyDialogListener
        implements DialogInterface.OnClickListener {
    public static final EmptyDialogListener INSTANCE = new EmptyDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
