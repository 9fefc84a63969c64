/*
 * Closes the location-sending screen when its close view is clicked; the base listener debounces
 * repeated clicks.
 */
package com.evvitix.android.ui.notice;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

class GoogleCloseClickListener extends DebouncedClickListener {
    final SendGoogleLocationActivity activity;

    GoogleCloseClickListener(SendGoogleLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View v) {
        activity.finish();
    }
}
