/*
 * Key listener for ProtocolDialog whose onKey returns false for every key, so no event is consumed
 * and the dialog's default key handling runs.
 */
package com.evvitix.android.widget.custom;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {
    final ProtocolDialog dialog;

    DialogKeyListener(ProtocolDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        return false;
    }
}
