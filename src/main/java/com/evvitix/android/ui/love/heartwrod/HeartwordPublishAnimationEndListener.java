/*
 * Hides a view once its animation finishes, clearing the animation before setting the view to
 * GONE.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.view.View;
import android.view.animation.Animation;

import com.evvitix.android.base.ViewAnimationListener;

class HeartwordPublishAnimationEndListener extends ViewAnimationListener {
   final HeartwordPublishActivity activity;
   final View view;

   HeartwordPublishAnimationEndListener(HeartwordPublishActivity activity, View view) {
      this.activity = activity;
      this.view = view;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      view.clearAnimation();
      view.setVisibility(View.GONE);
   }
}
