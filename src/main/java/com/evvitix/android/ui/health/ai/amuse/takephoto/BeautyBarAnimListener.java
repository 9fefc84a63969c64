/*
 * Animation listener that hides BeautyCameraActivity's countdownText when the animation ends. Its
 * start and repeat callbacks do nothing, so the text stays visible while the animation runs.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto;

import android.view.View;
import android.view.animation.Animation;

class BeautyBarAnimListener implements Animation.AnimationListener {

    final BeautyCameraActivity activity;

    BeautyBarAnimListener(BeautyCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.countdownText.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
