/*
 * Sets the sweet-word status to 0 and restarts the screen's reset on a cleared handler.
 */
package com.evvitix.android.ui.love.sweetword;

final class RestartTask implements Runnable {
   final LastSweetInfoCallback owner;

   RestartTask(LastSweetInfoCallback owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      LoverTalkShakeActivity.setSweetStatusFor(this.owner.activity, 0);
      // All pending callbacks and messages are cleared first, so a running countdown cannot fire
      // after the reset.
      LoverTalkShakeActivity.getShakeHandler(this.owner.activity).removeCallbacksAndMessages(null);
      LoverTalkShakeActivity.getShakeHandler(this.owner.activity).post(LoverTalkShakeActivity.getResetRunnable(this.owner.activity));
   }
}
