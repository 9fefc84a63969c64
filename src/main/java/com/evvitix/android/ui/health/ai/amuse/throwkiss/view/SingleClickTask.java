/*
 * Runnable that LaunchView posts after a first press; if it runs, the press counts as a single
 * click and it calls notifySingleClick.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss.view;

class SingleClickTask implements Runnable {
    final LaunchView launchView;

    SingleClickTask(LaunchView view) {
        launchView = view;
    }

    @Override
    public void run() {
        launchView.notifySingleClick();
    }
}
