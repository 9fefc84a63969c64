/*
 * Show listener that hides the navigation bar on the held dialog's window through BarUtils as soon
 * as it appears; DialogDismissListener shows it again.
 */
package com.evvitix.android.widget.custom.view;

import android.app.Dialog;
import android.content.DialogInterface;

final class DialogShowListener implements DialogInterface.OnShowListener {
    final Dialog dialog;

    DialogShowListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        com.blankj.utilcode.util.BarUtils.setNavBarVisibility(this.dialog.getWindow(), false);
    }
}
