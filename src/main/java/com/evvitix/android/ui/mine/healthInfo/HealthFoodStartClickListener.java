/*
 * Also moves from the food step to the behaviour step with the same HealthEditInfoBean, so either
 * control wired to it advances the flow the same way.
 */
package com.evvitix.android.ui.mine.healthInfo;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

public final class HealthFoodStartClickListener extends DebouncedClickListener {
   final HealthFoodActivity activity;

   HealthFoodStartClickListener(HealthFoodActivity activity) {
      this.activity = activity;
   }

   @Override
   protected void onSafeClick(View view) {
      HealthBehaviorActivity.Companion.start(this.activity, HealthFoodActivity.getHealthEditInfo(this.activity));
   }
}
