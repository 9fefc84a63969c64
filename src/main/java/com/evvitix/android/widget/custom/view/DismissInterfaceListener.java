/*
 * Dialog button handler that dismisses the clicked dialog for any button, using the interface
 * passed to onClick.
 */
package com.evvitix.android.widget.custom.view;

import android.content.DialogInterface;

final class DismissInterfaceListener implements DialogInterface.OnClickListener {

    /**
     * The class holds no state, so one shared instance is enough for all callers.
     */
    public static final DismissInterfaceListener instance = new DismissInterfaceListener();

    DismissInterfaceListener() {
        super();
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

}
