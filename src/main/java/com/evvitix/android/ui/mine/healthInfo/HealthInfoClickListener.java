/*
 * Opens HealthBronActivity from the health-info screen. Unlike the step listeners, it passes only
 * the context and no HealthEditInfoBean.
 */
package com.evvitix.android.ui.mine.healthInfo;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

public final class HealthInfoClickListener extends DebouncedClickListener {
   final HealthInfoActivity activity;

   HealthInfoClickListener(HealthInfoActivity activity) {
      this.activity = activity;
   }

   @Override
   protected void onSafeClick(View view) {
      HealthBronActivity.Companion.start(this.activity);
   }
}
