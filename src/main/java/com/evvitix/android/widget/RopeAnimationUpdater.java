/*
 * Copies each animation frame's value into the progress bar's animatedProgress and invalidates the
 * bar so it redraws.
 */
package com.evvitix.android.widget;

import android.animation.ValueAnimator;

class RopeAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

  final RopeProgressBar progressBar;

  RopeAnimationUpdater(RopeProgressBar progressBar) {
    this.progressBar = progressBar;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    // Expects the animator to produce Float values.
    progressBar.animatedProgress = ((float) animator.getAnimatedValue());
    progressBar.invalidate();
  }
}
