/*
 * Shared, stateless dialog listener that does nothing. Passing INSTANCE lets a button simply close
 * its dialog.
 */
package com.evvitix.android.ui.health.sport;

import android.content.DialogInterface;

final class NoOpDialogClick implements DialogInterface.OnClickListener {
    public static final NoOpDialogClick INSTANCE = new NoOpDialogClick();

    NoOpDialogClick() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
