/*
 * Opens the mining treasure page, using the URL read from the cached static config. The work runs
 * in onSafeClick, called from the DebouncedClickListener base class.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

import com.evvitix.android.utils.ActivityNavigator;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DebouncedClickListener;

public final class MiningTreasureClickListener extends DebouncedClickListener {
   final MountainFragment fragment;

   MiningTreasureClickListener(MountainFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   protected void onSafeClick(View view) {
      // The value is passed through as read, with the same true flag the intro listener uses.
      String url = AppDataCache.getStaticConfigValue(this.fragment.getActivity(), "MINING_TREASURE_URL");
      ActivityNavigator.openUrlWithLine(this.fragment.getActivity(), url, true);
   }
}
