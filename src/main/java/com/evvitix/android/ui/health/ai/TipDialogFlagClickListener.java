/*
 * Click listener that builds and shows a fresh TipDialog on each tap, passing true where
 * TipDialogClickListener passes false.
 */
package com.evvitix.android.ui.health.ai;

import android.view.View;

import com.evvitix.android.widget.custom.TipDialog;

final class TipDialogFlagClickListener implements View.OnClickListener {
    final InnerFunActivity activity;

    TipDialogFlagClickListener(InnerFunActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        (new TipDialog(activity.context, true)).show();
    }
}
