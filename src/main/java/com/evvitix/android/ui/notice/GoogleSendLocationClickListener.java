/*
 * Looks up the current place again when the Google map screen's locate button is tapped. The
 * debounced base class delivers the click through onSafeClick, which forwards to the activity's
 * loadCurrentPlace.
 */
package com.evvitix.android.ui.notice;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

/**
 * Locate button of the Google map screen: looks the current place up again, as the AMap screen's
 * SendLocationClickListener restarts its location update.
 */
class GoogleSendLocationClickListener extends DebouncedClickListener {

    final SendGoogleLocationActivity activity;

    GoogleSendLocationClickListener(SendGoogleLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSafeClick(View v) {
        this.activity.loadCurrentPlace();
    }
}
