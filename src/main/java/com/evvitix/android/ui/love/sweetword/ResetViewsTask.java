/*
 * Returns the shake screen to its idle state on the UI thread. It hides the countdown, lets the
 * activity reset its own views, shows the buy button, hides the end button and sets the tip to the
 * shake-again prompt.
 */
package com.evvitix.android.ui.love.sweetword;

import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;

import kotlin.jvm.internal.Intrinsics;

final class ResetViewsTask implements Runnable {
   final ResetViewsPoster owner;

   ResetViewsTask(ResetViewsPoster owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      // A null countdown or tip view throws NullPointerException, so this must not run before the
      // activity has set up those views.
      TextView countdownTv = LoverTalkShakeActivity.getCountdownTv(this.owner.activity);
      if(countdownTv == null) {
         Intrinsics.throwNpe();
         throw null;
      }

      // The countdown leaves no empty space in the layout.
      countdownTv.setVisibility(View.GONE);
      LoverTalkShakeActivity.callResetView(this.owner.activity);
      TextView view = (TextView)this.owner.activity.findCachedView(R.id.buyTv);
      // The buy and end buttons come from the activity's view cache, and a null result fails this
      // check with an exception.
      Intrinsics.checkExpressionValueIsNotNull(view, "buyTv");
      // The buy button comes back while the end button is hidden again.
      view.setVisibility(View.VISIBLE);
      view = (TextView)this.owner.activity.findCachedView(R.id.endBtn);
      Intrinsics.checkExpressionValueIsNotNull(view, "endBtn");
      view.setVisibility(View.GONE);
      TextView tipTv = LoverTalkShakeActivity.getTipTv(this.owner.activity);
      if(tipTv == null) {
         Intrinsics.throwNpe();
         throw null;
      }

      tipTv.setText(this.owner.activity.getString(R.string.lovetalk_shake_again));
   }
}
