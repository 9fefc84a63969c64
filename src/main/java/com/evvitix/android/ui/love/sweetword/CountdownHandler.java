/*
 * Handler that redraws the countdown once for each message CountdownTask sends. While the count is
 * zero or more it shows the number; once the count drops below zero it shows the result and then
 * clears the sending flag.
 */
package com.evvitix.android.ui.love.sweetword;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class CountdownHandler extends Handler {
   final LoverTalkShakeActivity activity;

   CountdownHandler(LoverTalkShakeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message msg) {
      Intrinsics.checkParameterIsNotNull(msg, "msg");
      if(LoverTalkShakeActivity.getCountdown(this.activity) >= 0) {
         TextView countdownTv = LoverTalkShakeActivity.getCountdownTv(this.activity);
         if(countdownTv == null) {
            // A null countdown view throws NullPointerException here instead of being skipped.
            Intrinsics.throwNpe();
            throw null;
         }

         countdownTv.setText(String.valueOf(LoverTalkShakeActivity.getCountdown(this.activity)));
      } else {
         LoverTalkShakeActivity.callShowResult(this.activity);
         LoverTalkShakeActivity.setSendingFor(this.activity, false);
      }

   }
}
