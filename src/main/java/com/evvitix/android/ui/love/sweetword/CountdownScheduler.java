/*
 * Starts a countdown by posting the activity's reset task to run one second later on the shake
 * handler, then showing the countdown view on the UI thread.
 */
package com.evvitix.android.ui.love.sweetword;

final class CountdownScheduler implements Runnable {
   final LoverTalkShakeActivity activity;

   CountdownScheduler(LoverTalkShakeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      LoverTalkShakeActivity.getShakeHandler(this.activity).postDelayed(LoverTalkShakeActivity.getResetTask(this.activity), 1000L);
      this.activity.runOnUiThread(new ShowCountdownTask(this));
   }
}
