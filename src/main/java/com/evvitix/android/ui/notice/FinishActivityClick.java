/*
 * Debounced click handler that finishes the ShowGoogleLocationActivity it was created with.
 */
package com.evvitix.android.ui.notice;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

class FinishActivityClick extends DebouncedClickListener {

    final ShowGoogleLocationActivity activity;

    FinishActivityClick(ShowGoogleLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View v) {
        activity.finish();
    }
}
