/*
 * Handles the mission balance reply on the mountain fragment. A Double shows the overlay with a
 * days-left message, and any other value hides it.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;

public final class MissionBalanceCallback extends BaseCallback<Object> {
   final MountainFragment owner;

   MissionBalanceCallback(MountainFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onSuccess(Object data) {
      super.onSuccess(data);
      if (data != null && data instanceof Double) {
         RelativeLayout overlayView = MountainFragment.getDataBinding(this.owner).overlayLayout;
         overlayView.setVisibility(View.VISIBLE);
         TextView centerTv = MountainFragment.getDataBinding(this.owner).nameText;
         // The value is truncated, not rounded: 3.7 gives 3 in the cashback_days_left text.
         centerTv.setText(this.owner.getString(R.string.cashback_days_left, Integer.valueOf((int) ((Number) data).doubleValue())));
      } else {
         RelativeLayout overlayView = MountainFragment.getDataBinding(this.owner).overlayLayout;
         overlayView.setVisibility(View.GONE);
      }
   }
}
