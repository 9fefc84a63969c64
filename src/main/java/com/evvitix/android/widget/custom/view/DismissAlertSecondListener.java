package com.evvitix.android.widget.custom.view;

import android.view.View;

/**
 * Dismisses the given l_2 dialog on click, and the handler does nothing else.
 */
final class DismissAlertSecondListener implements View.OnClickListener {
    final androidx.appcompat.app.l_2 dialog;

    DismissAlertSecondListener(androidx.appcompat.app.l_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }
}
