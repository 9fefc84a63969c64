/*
 * Click listener that dismisses the AlertDialog passed at construction and ignores which view was
 * clicked.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

final class DialogDismissClickAlt implements View.OnClickListener {
    final androidx.appcompat.app.AlertDialog dialog;

    DialogDismissClickAlt(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }
}
