/*
 * Handles the positive button of the reconnect dialog that ReconnectClickListener shows. It stops
 * the running session through the activity's presenter.
 */
package com.evvitix.android.ui.health.ai;

import android.content.DialogInterface;


final class ConfirmDismissListener
        implements DialogInterface.OnClickListener {
    final ReconnectClickListener owner;

    ConfirmDismissListener(ReconnectClickListener reconnectClickListener) {
        owner = reconnectClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SmellWhiteActivity.getPresenter(owner.activity).stopSmell();
        // performClick runs footerText1's own click listener as though the user had tapped it,
        // after the stop.
        owner.activity.binding.footerText1.performClick();
    }
}
