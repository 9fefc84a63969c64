/*
 * View click handler that dismisses the AlertDialog given at construction and keeps no other
 * state.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

final class DismissAlertCloseListener implements View.OnClickListener {

    final androidx.appcompat.app.AlertDialog dialog;

    DismissAlertCloseListener(final androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
    }

}
