/*
 * A debounced click handler. It reads the page address stored under the
 * H5_APP_TEMPERATURE_STATIC_PAGE static config key and opens it through
 * ActivityNavigator.openUrlWithLine with its flag set to true.
 */
package com.evvitix.android.ui.health.temperature;

import android.content.Context;
import android.view.View;

import com.evvitix.android.utils.ActivityNavigator;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DebouncedClickListener;

public final class StaticPageClickListener extends DebouncedClickListener {
     final TemperatureFragment fragment;

     StaticPageClickListener(TemperatureFragment fragment) {
          this.fragment = fragment;
     }

     @Override
     protected void onSafeClick(View view) {
          String url = AppDataCache.getStaticConfigValue(this.fragment.getActivity(), "H5_APP_TEMPERATURE_STATIC_PAGE");
          ActivityNavigator.openUrlWithLine((Context) this.fragment.getActivity(), url, true);
     }
}
