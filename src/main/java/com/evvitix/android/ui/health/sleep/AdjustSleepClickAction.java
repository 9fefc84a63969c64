/*
 * Debounced click handler that forwards each accepted tap to AdjustSleepDialog.onViewClicked. It
 * passes the tapped view along, so the dialog decides by view what to do.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

class AdjustSleepClickAction extends butterknife.internal.DebouncingOnClickListener {
    final AdjustSleepDialog_ViewBinding binding;
    final AdjustSleepDialog dialog;

    AdjustSleepClickAction(AdjustSleepDialog_ViewBinding dialogViewBinding, AdjustSleepDialog dialog) {
        this.binding = dialogViewBinding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onViewClicked(view);
    }
}
