/*
 * Moves from the gender step to the height step, carrying the bean whose sex value the height
 * screen's ruler listener reads for its default height.
 */
package com.evvitix.android.ui.mine.healthInfo;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

public final class HealthGenderNextClickListener extends DebouncedClickListener {
   final HealthGenderActivity activity;

   HealthGenderNextClickListener(HealthGenderActivity activity) {
      this.activity = activity;
   }

   @Override
   protected void onSafeClick(View view) {
      HealthHeightActivity.Companion.start(this.activity, HealthGenderActivity.getHealthEditInfo(this.activity));
   }
}
