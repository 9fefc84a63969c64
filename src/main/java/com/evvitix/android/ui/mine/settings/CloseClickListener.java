/*
 * Closes the video page on a click by finishing the activity it was built with; nothing else is
 * done here.
 */
package com.evvitix.android.ui.mine.settings;

import android.view.View;

/**
 * Close button of the video page: leaves it with the slide-up animation of finish().
 */
final class CloseClickListener implements View.OnClickListener {
   final PlayNewVideoActivity activity;

   CloseClickListener(PlayNewVideoActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      activity.finish();
   }
}
