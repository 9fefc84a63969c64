package com.evvitix.android.widget.custom.view;

import android.view.View;

/**
 * Dismisses the given AlertDialog dialog on click, and the handler does nothing else.
 */
final class DismissAlertSecondListener implements View.OnClickListener {
    final androidx.appcompat.app.AlertDialog dialog;

    DismissAlertSecondListener(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }
}
