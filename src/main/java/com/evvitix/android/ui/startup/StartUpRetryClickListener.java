/*
 * Click handler that sets the activity's advLaunch flag to true and then its countdown to 0,
 * through its access$ static methods, in that order.
 */
package com.evvitix.android.ui.startup;

import android.view.View;

final class StartUpRetryClickListener
implements View.OnClickListener {
    final MyStartUpActivity activity;

    StartUpRetryClickListener(MyStartUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MyStartUpActivity.access$setAdvLaunch$p(activity, true);
        MyStartUpActivity.access$setCountdown$p(activity, 0);
    }
}
