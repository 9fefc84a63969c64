/*
 * Runs when the photo's return animation finishes. It reaches the activity through the click
 * listener that created it and hides the content frame.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;
import android.widget.FrameLayout;


final class HideParentRunnable implements Runnable {
   final GoodDetailClickListener host;

   HideParentRunnable(GoodDetailClickListener host) {
      this.host = host;
   }

   @Override
   public final void run() {
      FrameLayout parent = this.host.activity.dataBinding.contentFrame;
      // GONE, so the overlay stops taking layout space.
      parent.setVisibility(View.GONE);
   }
}
