/*
 * View click handler that dismisses its Dialog. Passing null makes the click throw
 * NullPointerException.
 */
package com.evvitix.android.widget.custom.view;

import android.app.Dialog;
import android.view.View;

final class DismissDialogOkListener implements View.OnClickListener {

    final Dialog dialog;

    DismissDialogOkListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
    }

}
