package com.evvitix.android.ui.mountain;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.api.BaseCallback;

/**
 * Shows the balance banner only when the result is a number.
 */
public final class MissionBalanceCallback extends BaseCallback<Object> {
   final MountainFragment owner;

   MissionBalanceCallback(MountainFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onSuccess(Object k) {
      super.onSuccess(k);
      // Only a Double is accepted; any other type hides the banner.
      if (k != null && k instanceof Double) {
         RelativeLayout view365 = MountainFragment.getDataBinding(this.owner).overlayLayout;
         view365.setVisibility(View.VISIBLE);
         TextView centerTv = MountainFragment.getDataBinding(this.owner).nameText;
         // The value is cut to a whole number: 12.9 shows as 12.
         centerTv.setText(this.owner.getString(R.string.cashback_days_left, Integer.valueOf((int) ((Number) k).doubleValue())));
      } else {
         RelativeLayout view365 = MountainFragment.getDataBinding(this.owner).overlayLayout;
         view365.setVisibility(View.GONE);
      }
   }
}
