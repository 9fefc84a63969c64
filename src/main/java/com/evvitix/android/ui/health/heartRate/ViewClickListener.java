/*
 * Debounced click handler that forwards a click on its view to the holder binding's targetView by
 * calling performClick, so the target's click handling runs.
 */
package com.evvitix.android.ui.health.heartRate;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

public final class ViewClickListener extends DebouncedClickListener {
    final ItemHolder holder;

    ViewClickListener(ItemHolder itemHolder) {
        this.holder = itemHolder;
    }

    @Override
    protected void onSafeClick(View view) {
        this.holder.binding.targetView.performClick();
    }
}
