/*
 * Click handler that dismisses the android.app.Dialog given at construction. The clicked view is
 * not used.
 */
package com.evvitix.android.widget.custom.view;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
    final Dialog dialog;

    DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }
}
