/*
 * When a dialog is cancelled, calls start() on the activity's kiss controller, which is the same
 * action as the menu's keep button.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss;

import android.content.DialogInterface;

class CancelListener
    implements android.content.DialogInterface.OnCancelListener
{

    final ThrowKissGameActivity activity;

    CancelListener(ThrowKissGameActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        activity.kissController.start();
    }
}
