/*
 * Click listener that sends a tap on its view to the activity's back handling, so the view acts
 * like the system back key.
 */
package com.evvitix.android.ui.love.sweetword;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
   final LoverTalkShakeActivity activity;

   BackClickListener(LoverTalkShakeActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.onBackPressed();
   }
}
