/*
 * Moves from the height step to the weight step, passing on the HealthEditInfoBean held by
 * HealthHeightActivity so the chosen values reach later steps.
 */
package com.evvitix.android.ui.mine.healthInfo;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

public final class HealthHeightNextClickListener extends DebouncedClickListener {
   final HealthHeightActivity activity;

   HealthHeightNextClickListener(HealthHeightActivity activity) {
      this.activity = activity;
   }

   @Override
   protected void onSafeClick(View view) {
      HealthWeightActivity.Companion.start(this.activity, HealthHeightActivity.getHealthEditInfo(this.activity));
   }
}
