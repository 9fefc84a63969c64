/*
 * A Runnable that shows a toast built from the smell_connecting string, with the activity's
 * current mode text filled in.
 */
package com.evvitix.android.ui.health.ai;

import com.evvitix.android.R;

final class ShowStatusRunnable implements Runnable {
    final SmellWhiteActivity activity;

    @Override
    public final void run() {
        String mode = SmellWhiteActivity.getModeTextOf(activity);
        activity.showToastMessage(activity.getString(R.string.smell_connecting, mode));
    }

    ShowStatusRunnable(SmellWhiteActivity smellWhiteActivity) {
        activity = smellWhiteActivity;
    }
}
