/*
 * A second debounced click handler for the sleep-adjust dialog. Like the first, it hands the
 * tapped view to AdjustSleepDialog.onViewClicked, which chooses the action from that view.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

class AdjustSleepClickAction2 extends butterknife.internal.DebouncingOnClickListener {
    final AdjustSleepDialog_ViewBinding binding;
    final AdjustSleepDialog dialog;

    AdjustSleepClickAction2(AdjustSleepDialog_ViewBinding dialogViewBinding, AdjustSleepDialog dialog) {
        this.binding = dialogViewBinding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.onViewClicked(view);
    }
}
