/*
 * A single shared dialog click listener whose onClick ignores both the click and the button index.
 */
package com.evvitix.android.ui.health.sleep;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener instance = new NoOpDialogClickListener();

    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
