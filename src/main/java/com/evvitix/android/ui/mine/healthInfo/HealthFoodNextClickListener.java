/*
 * Moves from the food step to the behaviour step. It passes the HealthEditInfoBean from
 * HealthFoodActivity.getHealthEditInfo, so answers from earlier steps carry forward.
 */
package com.evvitix.android.ui.mine.healthInfo;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

public final class HealthFoodNextClickListener extends DebouncedClickListener {
   final HealthFoodActivity activity;

   HealthFoodNextClickListener(HealthFoodActivity activity) {
      this.activity = activity;
   }

   @Override
   protected void onSafeClick(View view) {
      HealthBehaviorActivity.Companion.start(this.activity, HealthFoodActivity.getHealthEditInfo(this.activity));
   }
}
