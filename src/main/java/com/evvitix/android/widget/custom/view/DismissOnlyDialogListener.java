/*
 * Click handler whose single action is dismissing the plain Dialog passed to its constructor.
 */
package com.evvitix.android.widget.custom.view;

import android.app.Dialog;
import android.view.View;

final class DismissOnlyDialogListener implements View.OnClickListener {
    final Dialog dialog;

    DismissOnlyDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
