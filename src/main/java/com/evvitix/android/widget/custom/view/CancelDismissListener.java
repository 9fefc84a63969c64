/*
 * Dialog button handler that dismisses the dialog it was clicked in, whatever button index
 * arrives.
 */
package com.evvitix.android.widget.custom.view;

import android.content.DialogInterface;

final class CancelDismissListener implements DialogInterface.OnClickListener {

    /**
     * The class keeps no state, so this one shared object can serve any number of dialogs.
     */
    public static final CancelDismissListener instance = new CancelDismissListener();

    CancelDismissListener() {
        super();
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

}
