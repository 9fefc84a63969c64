/*
 * A dialog click listener that does nothing; the single INSTANCE is shared by every caller.
 */
package com.evvitix.android.ui.health.sleep;

import android.content.DialogInterface;

final class NoOpDialogClick implements DialogInterface.OnClickListener {
    public static final NoOpDialogClick INSTANCE = new NoOpDialogClick();

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
    }
}
