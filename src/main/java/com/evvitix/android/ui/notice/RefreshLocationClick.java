/*
 * Debounced click handler that calls applyFullScreenWindow on the activity's operation window; it
 * fetches no location itself.
 */
package com.evvitix.android.ui.notice;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

class RefreshLocationClick extends DebouncedClickListener {

    final ShowGoogleLocationActivity activity;

    RefreshLocationClick(ShowGoogleLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View v) {
        activity.operationWindow.applyFullScreenWindow();
    }
}
