/*
 * Routes any key event on the update dialog to its cancel button, so the key closes it through
 * AppUpdateDialog.onClick.
 */
package com.evvitix.android.widget.custom;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.evvitix.android.R;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final AppUpdateDialog dialog;

    BackKeyListener(AppUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        this.dialog.getContentView().findViewById(R.id.bt_cacel).performClick();
        // Returning false leaves the event unconsumed, so the dialog's own key handling also runs.
        return false;
    }
}
