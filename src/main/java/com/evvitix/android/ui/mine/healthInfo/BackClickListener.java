/*
 * Hands the tap to exitWithAnimation of the birthday step activity.
 */
package com.evvitix.android.ui.mine.healthInfo;

import android.view.View;

/**
 * Title-bar back button of the birthday step: asks before leaving, like the system back key.
 */
final class BackClickListener implements View.OnClickListener {
   final HealthBronActivity activity;

   BackClickListener(HealthBronActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      activity.exitWithAnimation();
   }
}
