/*
 * Dialog confirm handler for SmellBlackActivity. It calls stopSmell on the activity's presenter,
 * then replays a tap on the value3 view so that view's own click handler runs.
 */
package com.evvitix.android.ui.health.sleep;

import android.content.DialogInterface;


final class ConfirmClickListener implements DialogInterface.OnClickListener {

    final SmellBlackClickListener2 listener;

    ConfirmClickListener(SmellBlackClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SmellBlackActivity.getPresenter(this.listener.activity).stopSmell();
        this.listener.activity.dataBinding.value3.performClick();
    }
}
