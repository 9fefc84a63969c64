/*
 * Click handler that starts the LocationManager singleton, passing the SendAMapLocationActivity
 * for both parameters of start.
 */
package com.evvitix.android.ui.notice;

import android.view.View;

import com.evvitix.android.location.LocationManager;
import com.evvitix.android.utils.DebouncedClickListener;

class SendLocationClickListener extends DebouncedClickListener {


    final SendAMapLocationActivity activity;

    SendLocationClickListener(SendAMapLocationActivity sendAMapLocationActivity) {
        this.activity = sendAMapLocationActivity;
    }

    @Override
    protected void onSafeClick(View v) {
        LocationManager.getInstance().start(this.activity, this.activity);
    }
}
