/*
 * Passes each dismiss event from a BaseDialog's dialog to whatever listener the owner holds at
 * that moment; nothing happens while none is set.
 */
package com.evvitix.android.base;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

class DialogDismissForwarder implements OnDismissListener {

    final BaseDialog owner;

    DialogDismissForwarder(BaseDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (owner.dismissListener != null) {
            owner.dismissListener.onDismiss(dialogInterface);
        }
    }
}
