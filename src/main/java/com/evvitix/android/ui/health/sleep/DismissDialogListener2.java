/*
 * Second shared no-op button listener. Pressing its button only lets the alert dialog close by its
 * default handling.
 */
package com.evvitix.android.ui.health.sleep;

import android.content.DialogInterface;

final class DismissDialogListener2 implements DialogInterface.OnClickListener {
    public static final DismissDialogListener2 instance = new DismissDialogListener2();

    @Override
    public final void onClick(DialogInterface dialogInterface, int index) {
    }
}
