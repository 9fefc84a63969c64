/*
 * Listens to an animation on the good detail screen. When the animation ends, it hides the header
 * image. Start and repeat events do nothing.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;


public final class GoodDetailAnimationListener implements Animation.AnimationListener {
   /**
    * Screen whose binding supplies the header image.
    */
   final GoodDetailActivity activity;

   GoodDetailAnimationListener(GoodDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      ImageView background = this.activity.dataBinding.headerImage;
      // INVISIBLE: the background keeps its layout space once the animation ends.
      background.setVisibility(View.INVISIBLE);
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
   }
}
