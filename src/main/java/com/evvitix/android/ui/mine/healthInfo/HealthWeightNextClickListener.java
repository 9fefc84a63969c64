/*
 * Moves from the weight step to the food step, handing over the HealthEditInfoBean from
 * HealthWeightActivity so the answers gathered so far go with it.
 */
package com.evvitix.android.ui.mine.healthInfo;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

public final class HealthWeightNextClickListener extends DebouncedClickListener {
   final HealthWeightActivity activity;

   HealthWeightNextClickListener(HealthWeightActivity activity) {
      this.activity = activity;
   }

   @Override
   protected void onSafeClick(View view) {
      HealthFoodActivity.Companion.start(this.activity, HealthWeightActivity.getHealthEditInfo(this.activity));
   }
}
