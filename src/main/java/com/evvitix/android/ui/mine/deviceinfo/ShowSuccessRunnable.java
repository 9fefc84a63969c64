/*
 * Switches the bind result page to its success layout and hides the failure layout, then schedules
 * the activity's finishTask on its handler 1200 ms later.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import android.view.View;

import com.evvitix.android.R;

class ShowSuccessRunnable implements Runnable {
    final BieDeviceSuccessActivity activity;

    ShowSuccessRunnable(BieDeviceSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.findViewById(R.id.mLlSuccess).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.mLlFail).setVisibility(View.GONE);
        activity.handler.postDelayed(activity.finishTask, 1200);
    }
}
