/*
 * Dismiss listener that makes the navigation bar visible again on the held dialog's window,
 * reversing what DialogShowListener does when that dialog is shown.
 */
package com.evvitix.android.widget.custom.view;

import android.app.Dialog;
import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnDismissListener {
    final Dialog dialog;

    DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        com.blankj.utilcode.util.BarUtils.setNavBarVisibility(this.dialog.getWindow(), true);
    }
}
