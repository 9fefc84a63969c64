/*
 * Click handler for a close button. It notifies the close listener first and then dismisses the
 * AlertDialog, so the listener runs before the dismissal.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

final class SmellDialogClickListener implements View.OnClickListener {

    final DialogSmellActivity.OnCloseListener listener;

    final androidx.appcompat.app.AlertDialog dialog;

    SmellDialogClickListener(final DialogSmellActivity.OnCloseListener listener, final androidx.appcompat.app.AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        this.listener.onClose();
        this.dialog.dismiss();
    }

}
