/*
 * Debounced click handler that opens the add screen from NoFeelTecActivity by calling
 * openAddTec(false). The list loader calls openAddTec(true) when the first page is empty.
 */
package com.evvitix.android.ui.health.ai.counter;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

class NoFeelTecHideClickListener extends DebouncedClickListener {
    final NoFeelTecActivity activity;

    NoFeelTecHideClickListener(NoFeelTecActivity activity) {
        this.activity = activity;
    }

    @Override // com.evvitix.android.utils.DebouncedClickListener
    protected void onSafeClick(View view) {
        this.activity.openAddTec(false);
    }
}
