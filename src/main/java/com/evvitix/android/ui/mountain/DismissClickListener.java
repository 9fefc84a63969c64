/*
 * A shared, stateless dialog-button listener that only dismisses the dialog it is attached to, so
 * the single INSTANCE can be reused for every dialog.
 */
package com.evvitix.android.ui.mountain;

import android.content.DialogInterface;

/**
 * 关闭对话框
 */
final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    DismissClickListener() {
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
