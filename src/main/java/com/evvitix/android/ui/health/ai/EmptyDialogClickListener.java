/*
 * A shared click handler for a dialog button that does nothing, so choosing that button only
 * dismisses the dialog.
 */
package com.evvitix.android.ui.health.ai;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public static final EmptyDialogClickListener INSTANCE = new EmptyDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
