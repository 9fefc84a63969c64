/*
 * Debounced click handler that sends a tap to NoFeelTecActivity.openStatistics.
 * DebouncedClickListener filters rapid repeats before it calls onSafeClick.
 */
package com.evvitix.android.ui.health.ai.counter;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

class NoFeelTecToggleClickListener extends DebouncedClickListener {
    final NoFeelTecActivity activity;

    NoFeelTecToggleClickListener(NoFeelTecActivity activity) {
        this.activity = activity;
    }

    @Override // com.evvitix.android.utils.DebouncedClickListener
    protected void onSafeClick(View view) {
        this.activity.openStatistics();
    }
}
