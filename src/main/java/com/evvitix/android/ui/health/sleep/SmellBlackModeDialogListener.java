/*
 * When the dialog is confirmed, switches SmellBlackActivity to the mode fixed at construction. The
 * running smell is stopped through the presenter before the mode changes. Only mode 1 also shows
 * the choose-mode toast.
 */
package com.evvitix.android.ui.health.sleep;

import android.content.DialogInterface;
import com.evvitix.android.R;

final class SmellBlackModeDialogListener implements DialogInterface.OnClickListener {
    final SmellBlackActivity activity;
    final int mode;

    SmellBlackModeDialogListener(SmellBlackActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        SmellBlackActivity.getPresenter(this.activity).stopSmell();
        SmellBlackActivity.setMode(this.activity, this.mode);
        if (this.mode == 1) {
            this.activity.showToastRes(R.string.smell_choose_mode);
        }
    }
}
