/*
 * View click handler whose only effect is dismissing the AlertDialog it was constructed with.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;

final class DismissAlertListener2 implements View.OnClickListener {

    final androidx.appcompat.app.AlertDialog dialog;

    DismissAlertListener2(final androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        this.dialog.dismiss();
    }

}
