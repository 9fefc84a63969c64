/*
 * On click, reads the mining-play introduction URL from the cached static config and opens it. If
 * the URL is missing, a toast is shown instead.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.utils.ActivityNavigator;
import com.evvitix.android.utils.AppDataCache;

final class MiningPlayIntroClickListener implements View.OnClickListener {
   final MountainFragment fragment;

   MiningPlayIntroClickListener(MountainFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      String url = AppDataCache.getStaticConfigValue(this.fragment.getActivity(), "H5_APP_MINING_PLAY_INTRODUCTION");
      LogUtils.a("rogue", "url" + url);
      // A null or empty config value falls back to the "unavailable" toast rather than opening an
      // empty address.
      if (url != null && url.length() > 0) {
         ActivityNavigator.openUrlWithLine(this.fragment.getActivity(), url, true);
      } else {
         this.fragment.showShortToast(R.string.mining_intro_unavailable);
      }

   }
}
