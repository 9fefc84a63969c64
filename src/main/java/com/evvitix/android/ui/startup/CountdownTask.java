/*
 * Repeating one-second tick for the verification countdown. While countdownSeconds is above 1 it
 * posts a tick and re-posts itself a second later; at 1 or below it posts -1, which stops the
 * countdown.
 */
package com.evvitix.android.ui.startup;

class CountdownTask implements Runnable {
    final UserVerifyPhoneActivity activity;

    CountdownTask(UserVerifyPhoneActivity userVerifyPhoneActivity) {
        this.activity = userVerifyPhoneActivity;
    }

    @Override
    public void run() {
        if (this.activity.countdownSeconds > 1) {
            this.activity.mHandler.sendEmptyMessage(1);
            this.activity.mHandler.postDelayed(this, 1000L);
        } else {
            this.activity.mHandler.sendEmptyMessage(-1);
        }
    }
}
