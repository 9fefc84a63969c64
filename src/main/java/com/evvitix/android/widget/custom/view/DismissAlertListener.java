package com.evvitix.android.widget.custom.view;

import android.view.View;

/**
 * Dismisses the given l_2 dialog on click.
 */
final class DismissAlertListener implements View.OnClickListener {
    final androidx.appcompat.app.l_2 dialog;

    DismissAlertListener(androidx.appcompat.app.l_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }
}
