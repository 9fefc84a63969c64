package com.evvitix.android.widget.custom.view;

import android.view.View;

/**
 * Closes the given dialog when clicked.
 */
final class DismissClickListener implements View.OnClickListener {
    final androidx.appcompat.app.l_2 dialog;

    DismissClickListener(androidx.appcompat.app.l_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
