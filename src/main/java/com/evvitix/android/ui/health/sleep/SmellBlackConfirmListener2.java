/*
 * Dialog button handler that shows BlockDialogUtils' dialog over SmellBlackActivity; the clicked
 * dialog and the button index are ignored.
 */
package com.evvitix.android.ui.health.sleep;

import android.content.DialogInterface;

import com.evvitix.android.utils.BlockDialogUtils;

final class SmellBlackConfirmListener2 implements DialogInterface.OnClickListener {
    final SmellBlackActivity activity;

    SmellBlackConfirmListener2(SmellBlackActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        BlockDialogUtils.show(this.activity);
    }
}
