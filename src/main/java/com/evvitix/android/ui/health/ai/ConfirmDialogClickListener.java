/*
 * Handles the positive button of the turn-off dialog that ConnectClickListener shows. It stops the
 * running session through the activity's presenter.
 */
package com.evvitix.android.ui.health.ai;

import android.content.DialogInterface;


final class ConfirmDialogClickListener
        implements DialogInterface.OnClickListener {
    final ConnectClickListener owner;

    ConfirmDialogClickListener(ConnectClickListener connectClickListener) {
        owner = connectClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SmellWhiteActivity.getPresenter(owner.activity).stopSmell();
        // performClick runs footerText1's own click listener as though the user had tapped it,
        // after the stop.
        owner.activity.binding.footerText1.performClick();
    }
}
