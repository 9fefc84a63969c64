/*
 * Click handler for the accepting button of a dialog. It reports acceptance to the listener first
 * and then dismisses the dialog.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

final class AcceptLoverYesListener implements View.OnClickListener {

    final DialogAcceptLover.AcceptLoverListener listener;

    final androidx.appcompat.app.AlertDialog dialog;

    AcceptLoverYesListener(final DialogAcceptLover.AcceptLoverListener listener, final androidx.appcompat.app.AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // The argument passed is always an empty string.
        this.listener.onAccept("");
        this.dialog.dismiss();
    }

}
