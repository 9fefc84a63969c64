package com.evvitix.android.ui.love.sweetword;

import android.widget.TextView;

import com.evvitix.android.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Returns the shake screen to its idle state after the result is shown.
 */
final class ResetViewsTask implements Runnable {
   final ResetViewsPoster owner;

   ResetViewsTask(ResetViewsPoster owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      TextView countdownTv = LoverTalkShakeActivity.getCountdownTv(this.owner.activity);
      if(countdownTv == null) {
         Intrinsics.a();
         throw null;
      }

      // 8 is View.GONE, so the countdown leaves no empty space in the layout.
      countdownTv.setVisibility(8);
      LoverTalkShakeActivity.callResetView(this.owner.activity);
      TextView view = (TextView)this.owner.activity.findCachedView(R.id.buyTv);
      Intrinsics.a(view, "buyTv");
      // 0 is View.VISIBLE; the buy button comes back while the end button is hidden again.
      view.setVisibility(0);
      view = (TextView)this.owner.activity.findCachedView(R.id.endBtn);
      Intrinsics.a(view, "endBtn");
      view.setVisibility(8);
      TextView tipTv = LoverTalkShakeActivity.getTipTv(this.owner.activity);
      if(tipTv == null) {
         Intrinsics.a();
         throw null;
      }

      tipTv.setText(this.owner.activity.getString(2131756058));
   }
}
