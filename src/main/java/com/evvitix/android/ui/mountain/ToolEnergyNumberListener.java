/*
 * Cache listener that writes the received energy number into the tool screen's first label.
 */
package com.evvitix.android.ui.mountain;

import android.widget.TextView;

import com.evvitix.android.api.ApiRequests;

public final class ToolEnergyNumberListener implements ApiRequests.CacheListener {
   final ToolActivity activity;

   ToolEnergyNumberListener(ToolActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCached(String number) {
      TextView view = this.activity.binding.labelOne;
      view.setText(String.valueOf(number));
   }
}
