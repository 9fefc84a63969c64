/*
 * Closes the temperature drawer on a tap by setting the fragment's scoreContainer layout to GONE,
 * so it takes no space until it is shown again.
 */
package com.evvitix.android.ui.health.temperature;

import android.view.View;
import android.widget.RelativeLayout;

final class CloseDrawerTapListener implements View.OnClickListener {
     final TemperatureFragment fragment;

     CloseDrawerTapListener(TemperatureFragment temperatureFragment) {
          this.fragment = temperatureFragment;
     }

     @Override
     public final void onClick(View view) {
          RelativeLayout relativeLayout = TemperatureFragment.getBinding(this.fragment).scoreContainer;
          // Fails fast if the binding has no such view.
          kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "binding.drawLy");
          relativeLayout.setVisibility(View.GONE);
     }
}
