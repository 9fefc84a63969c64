/*
 * View click handler that dismisses the Dialog passed in. A null dialog makes the click throw
 * NullPointerException.
 */
package com.evvitix.android.widget.custom.view;

import android.app.Dialog;
import android.view.View;

final class DismissDialogBackListener implements View.OnClickListener {

    final Dialog dialog;

    DismissDialogBackListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
    }

}
