/*
 * Click handler that sets the start-up activity's countdown to 0 through its access$setCountdown$p
 * static method.
 */
package com.evvitix.android.ui.startup;

import android.view.View;

final class StartUpClickListener
implements View.OnClickListener {
    final MyStartUpActivity activity;

    StartUpClickListener(MyStartUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MyStartUpActivity.access$setCountdown$p(activity, 0);
    }
}
