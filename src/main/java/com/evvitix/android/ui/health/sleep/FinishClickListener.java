/*
 * Closes the SmellBlackActivity given to the constructor when the bound view is clicked, by
 * calling its finish method.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
   final SmellBlackActivity activity;

   FinishClickListener(SmellBlackActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.finish();
   }
}
