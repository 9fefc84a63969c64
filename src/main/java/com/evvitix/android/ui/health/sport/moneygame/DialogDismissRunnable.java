/*
 * Wraps a tip dialog dismissal in a Runnable so that the dismissal can be run later, for example
 * when posted to a handler.
 */
package com.evvitix.android.ui.health.sport.moneygame;

final class DialogDismissRunnable implements Runnable {
    final com.qmuiteam.qmui.widget.dialog.QMUITipDialog dialog;

    DialogDismissRunnable(com.qmuiteam.qmui.widget.dialog.QMUITipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.dismiss();
    }
}
