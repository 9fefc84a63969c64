/*
 * Runnable that lowers the activity's countdown by one each second and tells the handler to redraw
 * after each step.
 */
package com.evvitix.android.ui.love.sweetword;

public final class CountdownTask implements Runnable {
   final LoverTalkShakeActivity activity;

   CountdownTask(LoverTalkShakeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      LoverTalkShakeActivity activity = this.activity;
      // The count is lowered before it is checked, so a start value of 3 sends messages at 2, 1, 0
      // and then -1, which ends the loop.
      LoverTalkShakeActivity.setCountdownFor(activity, LoverTalkShakeActivity.getCountdown(activity) - 1);
      if(LoverTalkShakeActivity.getCountdown(this.activity) >= 0) {
         LoverTalkShakeActivity.getShakeHandler(this.activity).postDelayed(this, 1000L);
      } else {
         LoverTalkShakeActivity.getShakeHandler(this.activity).removeCallbacks(this);
      }

      // The message is still sent after the callbacks are removed, so the handler sees the
      // negative value and shows the result.
      LoverTalkShakeActivity.getShakeHandler(this.activity).sendEmptyMessage(0);
   }
}
