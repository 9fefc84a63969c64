/*
 * OK action for the confirmation dialog raised by SmellBlackClickListener3. It stops smell through
 * the presenter and then simulates a tap on value3, so that control's own click handling runs
 * afterwards.
 */
package com.evvitix.android.ui.health.sleep;

import android.content.DialogInterface;


final class SmellBlackConfirmListener implements DialogInterface.OnClickListener {
    final SmellBlackClickListener3 listener;

    SmellBlackConfirmListener(SmellBlackClickListener3 listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SmellBlackActivity.getPresenter(this.listener.activity).stopSmell();
        this.listener.activity.dataBinding.value3.performClick();
    }
}
