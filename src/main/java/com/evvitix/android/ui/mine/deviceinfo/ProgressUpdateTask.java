/*
 * Writes one upgrade progress value to the progress view on the UI thread; the value is multiplied
 * by 100 and truncated, so 0.425 becomes 42.
 */
package com.evvitix.android.ui.mine.deviceinfo;

class ProgressUpdateTask implements Runnable {
    final UpgradeCallback callback;
    final double progress;

    ProgressUpdateTask (UpgradeCallback param, double param2) {
        callback = param;
        progress = param2;
    }

    @Override
    public void run() {
        callback.activity.progressView.setProgress((int)(progress * 100));
    }
}
