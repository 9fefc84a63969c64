/*
 * Click listener that closes the AlertDialog passed to its constructor each time the view it is
 * attached to is clicked.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final androidx.appcompat.app.AlertDialog dialog;

    DismissClickListener(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
