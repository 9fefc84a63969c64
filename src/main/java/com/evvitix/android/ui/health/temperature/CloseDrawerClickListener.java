package com.evvitix.android.ui.health.temperature;

import android.view.View;
import android.widget.RelativeLayout;

final class CloseDrawerClickListener implements View.OnClickListener {
     final TemperatureFragment fragment;

     CloseDrawerClickListener(TemperatureFragment temperatureFragment) {
          this.fragment = temperatureFragment;
     }

     @Override
     public final void onClick(View view) {
          // scoreContainer is the drawer layout named drawLy in the layout. Hiding it closes the drawer.
          RelativeLayout relativeLayout = TemperatureFragment.getBinding(this.fragment).scoreContainer;
          // Acts the same way as CloseDrawerClickListener. Each one is attached to a different
          // view.
          kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "binding.drawLy");
          relativeLayout.setVisibility(View.GONE);
     }
}
