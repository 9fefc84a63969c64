/*
 * Rotation listener for AmuseCameraActivity that reads the activity's countdownSeconds and
 * countdownText fields directly. When any rotation finishes with the countdown at zero or below,
 * the label is set GONE, so a late-ending rotation cannot leave it showing.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto;

import android.view.animation.Animation;

/**
 * Listener of the corner-control rotations: a control keeps its rotated pose (fillAfter), and a
 * countdown label left visible by a rotation that ends after the countdown is hidden.
 */
class AmuseRotateAnimListener implements Animation.AnimationListener {

    final AmuseCameraActivity activity;

    AmuseRotateAnimListener(AmuseCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (activity.countdownSeconds <= 0) {
            activity.countdownText.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
