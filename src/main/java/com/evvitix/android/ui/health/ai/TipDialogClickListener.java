/*
 * Click listener that shows a new TipDialog on the activity's context with false as the second
 * argument; TipDialogFlagClickListener does the same with true.
 */
package com.evvitix.android.ui.health.ai;

import android.view.View;

import com.evvitix.android.widget.custom.TipDialog;

final class TipDialogClickListener implements View.OnClickListener {
    final InnerFunActivity activity;

    TipDialogClickListener(InnerFunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        (new TipDialog(activity.context, false)).show();
    }
}
