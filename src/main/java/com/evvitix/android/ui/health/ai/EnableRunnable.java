/*
 * A Runnable that turns the activity's buttons back on by calling setButtonsEnabled(true) each
 * time it runs.
 */
package com.evvitix.android.ui.health.ai;

final class EnableRunnable implements Runnable {
    final SmellWhiteActivity activity;

    EnableRunnable(SmellWhiteActivity smellWhiteActivity) {
        activity = smellWhiteActivity;
    }

    @Override
    public final void run() {
        SmellWhiteActivity.setButtonsEnabled(activity, true);
    }
}
