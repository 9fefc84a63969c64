/*
 * Shows the SleepFragment's firstItemLayout and hides its fourthItemLayout, using the fragment
 * held by the owning CountdownTask.
 */
package com.evvitix.android.ui.health.sleep;

import android.view.View;
import android.widget.RelativeLayout;

final class SleepButtonRunnable implements Runnable {
   final CountdownTask owner;

   SleepButtonRunnable(CountdownTask owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      RelativeLayout layout = SleepFragment.getBinding(this.owner.fragment).firstItemLayout;
      layout.setVisibility(View.VISIBLE);
      layout = SleepFragment.getBinding(this.owner.fragment).fourthItemLayout;
      // GONE also removes the fourth item from the layout, not just from view.
      layout.setVisibility(View.GONE);
   }
}
