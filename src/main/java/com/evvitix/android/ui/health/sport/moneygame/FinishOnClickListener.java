/*
 * Dialog button listener that closes the withdraw activity whichever button index was pressed.
 */
package com.evvitix.android.ui.health.sport.moneygame;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
    final WithDrawActivity activity;

    FinishOnClickListener(WithDrawActivity withDrawActivity) {
        this.activity = withDrawActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finish();
    }
}
