/*
 * Chooses the height ruler's starting value after the view tree has been laid out, applies it,
 * then unregisters so it runs only once.
 */
package com.evvitix.android.ui.mine.healthInfo;

import android.view.View;
import android.view.ViewTreeObserver;


public final class HeightRulerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   final HealthHeightActivity activity;

   HeightRulerLayoutListener(HealthHeightActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onGlobalLayout() {
      // A stored nonzero height wins. Otherwise sex 1 gives 170, sex 2 gives 160, and any other
      // sex leaves 0; for example, a user with no stored height and sex 2 starts at 160.
      int height;
      if(HealthHeightActivity.getUserInfo(this.activity).height != 0) {
         height = HealthHeightActivity.getUserInfo(this.activity).height;
      } else {
         // No stored height: preselect a default by sex
         height = 0;
         if(HealthHeightActivity.getHealthEditInfo(this.activity).getSex() == 1) {
            height = 170;
         } else if(HealthHeightActivity.getHealthEditInfo(this.activity).getSex() == 2) {
            height = 160;
         }
      }

      this.activity.binding.rulerView.setSelectedValue(height);
      View heightRuler = this.activity.binding.rulerView;
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(heightRuler, "dataBinding.heightRuler");
      // If the listener stayed registered, every later layout pass would reset the selection to
      // this value and throw away the user's scrolling.
      heightRuler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
   }
}
