/*
 * Opens TemperatureSettingActivity through its companion start method when the view is clicked,
 * using the context returned by the fragment's getContext6.
 */
package com.evvitix.android.ui.health.temperature;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

public final class TemperatureSettingClickListener extends DebouncedClickListener {
     final TemperatureFragment fragment;

     TemperatureSettingClickListener(TemperatureFragment temperatureFragment) {
          this.fragment = temperatureFragment;
     }

     @Override
     protected void onSafeClick(View view) {
          TemperatureSettingActivity.Companion.start(TemperatureFragment.getContext6(this.fragment));
     }
}
