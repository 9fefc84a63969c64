/*
 * Starts a temperature measurement, or resets the chart, from a button click, working on the
 * fragment held by toggleHolder.
 */
package com.evvitix.android.ui.health.temperature;

import android.view.View;

import com.evvitix.android.base.MyApp;

final class LoginToggleClickListener implements View.OnClickListener {
     final TemperatureLayoutCallback toggleHolder;

     LoginToggleClickListener(TemperatureLayoutCallback temperatureLayoutCallback) {
          this.toggleHolder = temperatureLayoutCallback;
     }

     @Override
     public final void onClick(View view) {
          // When idle with no watch model, the connecting tip is shown and measuring stays false.
          // When idle with a model, measuring is set to true before the measurement starts, so a
          // second tap takes the reset path, and loading is shown. When already measuring, only
          // the chart is reset.
          if (!TemperatureFragment.isMeasuring(this.toggleHolder.fragment)) {
               if (MyApp.watchWithTemperatureDeviceModel == null) {
                    TemperatureFragment.invokeShowConnectingTip(this.toggleHolder.fragment);
                    TemperatureFragment.setMeasuring(this.toggleHolder.fragment, false);
                    this.toggleHolder.fragment.dismissLoading();
                    return;
               }
               TemperatureFragment.setMeasuring(this.toggleHolder.fragment, true);
               TemperatureFragment.invokeStartMeasure(this.toggleHolder.fragment);
               this.toggleHolder.fragment.showLoading();
               return;
          }
          TemperatureFragment.invokeResetChart(this.toggleHolder.fragment);
     }
}
