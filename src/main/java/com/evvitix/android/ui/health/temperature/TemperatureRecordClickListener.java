/*
 * Opens TemperatureRecordActivity through its companion start method when the view is clicked,
 * using the context returned by the fragment's getContext6.
 */
package com.evvitix.android.ui.health.temperature;

import android.view.View;

import com.evvitix.android.utils.DebouncedClickListener;

public final class TemperatureRecordClickListener extends DebouncedClickListener {
     final TemperatureFragment fragment;

     TemperatureRecordClickListener(TemperatureFragment temperatureFragment) {
          this.fragment = temperatureFragment;
     }

     @Override
     protected void onSafeClick(View view) {
          TemperatureRecordActivity.Companion.start(TemperatureFragment.getContext6(this.fragment));
     }
}
