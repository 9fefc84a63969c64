/*
 * Click handler that closes the enlarged photo. It starts the activity's exit animation and the
 * return animation on the same photo view together.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;


final class GoodDetailClickListener implements View.OnClickListener {
   final GoodDetailActivity activity;

   GoodDetailClickListener(GoodDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.dataBinding.photoView.startAnimation(this.activity.exitWithAnimation());
      // Animate back to the original photo bounds, then hide the overlay
      this.activity.dataBinding.photoView.animaTo(GoodDetailActivity.getPhotoInfo(this.activity), new HideParentRunnable(this));
   }
}
