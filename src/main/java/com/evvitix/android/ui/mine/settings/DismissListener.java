/*
 * Shared stateless dialog button listener whose only action is to dismiss the dialog it was
 * clicked in.
 */
package com.evvitix.android.ui.mine.settings;

import android.content.DialogInterface;

final class DismissListener implements android.content.DialogInterface.OnClickListener {
    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
