/*
 * Fades ViewPager pages according to their offset from the current position.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

class HeartwordPageTransformer implements ViewPager.PageTransformer {
   final HeartwordActivity activity;

   HeartwordPageTransformer(HeartwordActivity activity) {
      this.activity = activity;
   }

   @Override
   public void transformPage(View page, float position) {
      // Centered page is transparent, pages one step away are opaque
      position = Math.abs(position);
      // Traced through: position 0 gives alpha 1, ±0.5 gives 0.5, ±1 gives 0, and ±2 gives 1
      // again.
      position = Math.abs(position - 1);
      page.setAlpha(position);
   }
}
