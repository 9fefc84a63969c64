/*
 * Dialog listener that closes the receiving address activity, whichever button was pressed.
 */
package com.evvitix.android.ui.mountain;

import android.content.DialogInterface;

final class RecvAddrDialogClickListener implements DialogInterface.OnClickListener {
    final RecvAddrActivity recvAddrActivity;

    RecvAddrDialogClickListener(RecvAddrActivity activity) {
        this.recvAddrActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.recvAddrActivity.finish();
    }
}
