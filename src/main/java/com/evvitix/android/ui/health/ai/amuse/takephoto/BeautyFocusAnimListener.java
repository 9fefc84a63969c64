/*
 * When its animation ends, this listener hides BeautyCameraActivity's focus marker and
 * countdownText; start and repeat do nothing.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto;

import android.view.View;
import android.view.animation.Animation;

import com.evvitix.android.R;

class BeautyFocusAnimListener implements Animation.AnimationListener {

    final BeautyCameraActivity activity;

    BeautyFocusAnimListener(BeautyCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // BeautyCameraHandler's message 3 hides this same focus view but leaves countdownText
        // alone.
        activity.findViewById(R.id.focus).setVisibility(View.GONE);
        activity.countdownText.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
