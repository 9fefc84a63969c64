/*
 * Close handler for an alert dialog: a click dismisses the dialog passed at construction and
 * nothing more.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

final class DismissAlertCloseListener2 implements View.OnClickListener {
    final androidx.appcompat.app.AlertDialog dialog;

    DismissAlertCloseListener2(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
