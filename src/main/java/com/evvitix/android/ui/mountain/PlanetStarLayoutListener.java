/*
 * Runs a single time. After placing the star and starting its floating animation, it unregisters
 * itself from the star view's tree observer, so later layout passes leave the star where it is.
 * The top offset and the visibility are fixed when the listener is built.
 */
package com.evvitix.android.ui.mountain;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.widget.custom.PlanetStarView;

/**
 * Centers the planet star view horizontally once it is laid out, then shows or hides it.
 */
public final class PlanetStarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   final MountainFragment fragment;
   final float topOffset;
   final boolean visible;

   PlanetStarLayoutListener(MountainFragment fragment, float topOffset, boolean visible) {
      this.fragment = fragment;
      this.topOffset = topOffset;
      this.visible = visible;
   }

   @Override
   public void onGlobalLayout() {
      TextView starView = MountainFragment.getPlanetStarView(this.fragment);
      int centerX = MountainFragment.getScreenWidth(this.fragment) / 2;
      TextView measuredView = MountainFragment.getPlanetStarView(this.fragment);
      // Integer halves of the screen width and view width. For example, a screen width of 1080 and
      // a view width of 201 give 540 − 100, so x is 440.
      starView.setX((float)(centerX - measuredView.getWidth() / 2));
      measuredView = MountainFragment.getPlanetStarView(this.fragment);
      measuredView.setY(this.topOffset);
      PlanetStarView planetStarView = MountainFragment.getPlanetStarView(this.fragment);
      planetStarView.startFloating();
      starView = MountainFragment.getPlanetStarView(this.fragment);
      // Without this removal, every later layout pass would reposition the star and restart its
      // floating animation.
      starView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      starView = MountainFragment.getPlanetStarView(this.fragment);
      int visibility;
      if (this.visible) {
         visibility = View.VISIBLE;
      } else {
         // INVISIBLE, so a hidden star keeps its measured position.
         visibility = View.INVISIBLE;
      }

      starView.setVisibility(visibility);
      LogUtils.a("rogue", "onGlobalLayout");
   }
}
