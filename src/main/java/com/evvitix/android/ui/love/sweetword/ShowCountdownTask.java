/*
 * Runs on the UI thread after CountdownScheduler posts it. It makes the countdown view visible and
 * fills it with the current count.
 */
package com.evvitix.android.ui.love.sweetword;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

final class ShowCountdownTask implements Runnable {
   final CountdownScheduler owner;

   ShowCountdownTask(CountdownScheduler owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      TextView countdownTv = LoverTalkShakeActivity.getCountdownTv(this.owner.activity);
      if(countdownTv == null) {
         Intrinsics.throwNpe();
         throw null;
      }

      countdownTv.setVisibility(View.VISIBLE);
      // The view is fetched and null-checked again instead of being reused; if either fetch
      // returns null, a NullPointerException is thrown.
      countdownTv = LoverTalkShakeActivity.getCountdownTv(this.owner.activity);
      if(countdownTv == null) {
         Intrinsics.throwNpe();
         throw null;
      }

      countdownTv.setText(String.valueOf(LoverTalkShakeActivity.getCountdown(this.owner.activity)));
   }
}
