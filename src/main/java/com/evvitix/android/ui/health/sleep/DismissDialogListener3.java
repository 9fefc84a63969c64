/*
 * Dialog click listener with no body. Its single static instance can be reused wherever a button
 * should just close the dialog.
 */
package com.evvitix.android.ui.health.sleep;

import android.content.DialogInterface;

final class DismissDialogListener3 implements DialogInterface.OnClickListener {
    public static final DismissDialogListener3 instance = new DismissDialogListener3();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
