/*
 * Cache listener that writes the received diamond number into the mission screen's caption, the
 * same view MissionDiamondCallback updates.
 */
package com.evvitix.android.ui.mountain;

import android.widget.TextView;

import com.evvitix.android.api.ApiRequests;

public final class MissionDiamondNumberListener implements ApiRequests.CacheListener {
   final MissionActivity activity;

   MissionDiamondNumberListener(MissionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCached(String number) {
      TextView view = this.activity.binding.captionText;
      view.setText(number);
   }
}
