/*
 * Close handler for a plain Dialog: a click dismisses it and does nothing else.
 */
package com.evvitix.android.widget.custom.view;

import android.app.Dialog;
import android.view.View;

final class DismissDialogCloseListener2 implements View.OnClickListener {
    final Dialog dialog;

    DismissDialogCloseListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
