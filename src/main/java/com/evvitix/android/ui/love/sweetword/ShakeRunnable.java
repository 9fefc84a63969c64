/*
 * Empties the activity's handler queue and then posts its shake task.
 */
package com.evvitix.android.ui.love.sweetword;

final class ShakeRunnable implements Runnable {
   final LoverTalkShakeActivity activity;

   ShakeRunnable(LoverTalkShakeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      // A null token removes every pending callback and message, so the shake task ends up as the
      // only queued work.
      LoverTalkShakeActivity.getHandler(this.activity).removeCallbacksAndMessages(null);
      LoverTalkShakeActivity.getHandler(this.activity).post(LoverTalkShakeActivity.getShakeTask(this.activity));
   }
}
