/*
 * Starts the food step with the weight screen's HealthEditInfoBean, exactly as the weight next
 * listener does, so both controls lead to the same screen.
 */
package com.evvitix.android.ui.mine.healthInfo;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

public final class HealthWeightSubmitClickListener extends DebouncedClickListener {
   final HealthWeightActivity activity;

   HealthWeightSubmitClickListener(HealthWeightActivity activity) {
      this.activity = activity;
   }

   @Override
   protected void onSafeClick(View view) {
      HealthFoodActivity.Companion.start(this.activity, HealthWeightActivity.getHealthEditInfo(this.activity));
   }
}
