/*
 * Positive-button listener for the scan error alert that only dismisses the dialog; the stored
 * callback is never read.
 */
package com.evvitix.android.ui.mine.settings;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final ScanResultCallback callback;

    DismissDialogListener(ScanResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
