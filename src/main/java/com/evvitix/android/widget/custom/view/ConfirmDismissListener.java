/*
 * Dialog button handler that only dismisses the clicked dialog and ignores which button fired.
 */
package com.evvitix.android.widget.custom.view;

import android.content.DialogInterface;

final class ConfirmDismissListener implements DialogInterface.OnClickListener {

    /**
     * The class is stateless, so one shared instance can be reused by any dialog.
     */
    public static final ConfirmDismissListener instance = new ConfirmDismissListener();

    ConfirmDismissListener() {
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

}
