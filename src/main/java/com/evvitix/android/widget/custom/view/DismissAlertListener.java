/*
 * Stores the androidx AlertDialog passed to the constructor and calls dismiss on it from onClick.
 * The clicked view is ignored.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

/**
 * Dismisses the given AlertDialog dialog on click.
 */
final class DismissAlertListener implements View.OnClickListener {
    final androidx.appcompat.app.AlertDialog dialog;

    DismissAlertListener(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }
}
