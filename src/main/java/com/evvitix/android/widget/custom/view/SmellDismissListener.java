/*
 * Close handler that calls onClose on the given listener and then dismisses the alert dialog, so
 * the callback runs before the dialog goes away.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

final class SmellDismissListener implements View.OnClickListener {
    final DialogSmellActivity.OnCloseListener listener;
    final androidx.appcompat.app.AlertDialog dialog;

    SmellDismissListener(DialogSmellActivity.OnCloseListener onCloseListener, androidx.appcompat.app.AlertDialog dialog) {
        this.listener = onCloseListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onClose();
        this.dialog.dismiss();
    }
}
