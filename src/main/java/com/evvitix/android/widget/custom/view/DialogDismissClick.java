/*
 * Click listener whose only effect is to dismiss the AlertDialog it was built with; the clicked
 * view is ignored.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

final class DialogDismissClick implements View.OnClickListener {
    final androidx.appcompat.app.AlertDialog dialog;

    DialogDismissClick(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        dialog.dismiss();
    }
}
