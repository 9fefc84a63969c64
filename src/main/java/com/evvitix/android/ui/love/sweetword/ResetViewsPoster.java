/*
 * Runnable that switches to the UI thread and runs ResetViewsTask there, so any handler can post
 * it.
 */
package com.evvitix.android.ui.love.sweetword;

final class ResetViewsPoster implements Runnable {
   final LoverTalkShakeActivity activity;

   ResetViewsPoster(LoverTalkShakeActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      this.activity.runOnUiThread(new ResetViewsTask(this));
   }
}
