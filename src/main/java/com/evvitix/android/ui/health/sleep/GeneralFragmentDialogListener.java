/*
 * Positive-button handler for the dialog built by RecoverDialogCallback. It starts
 * GeneralFragmentActivity with the app context of that callback's SleepFragment and the argument
 * 2.
 */
package com.evvitix.android.ui.health.sleep;

import android.content.DialogInterface;

import com.evvitix.android.ui.health.GeneralFragmentActivity;

final class GeneralFragmentDialogListener implements DialogInterface.OnClickListener {
    final RecoverDialogCallback owner;

    GeneralFragmentDialogListener(RecoverDialogCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        GeneralFragmentActivity.launcher.start(SleepFragment.getAppContext(this.owner.fragment), 2);
    }
}
