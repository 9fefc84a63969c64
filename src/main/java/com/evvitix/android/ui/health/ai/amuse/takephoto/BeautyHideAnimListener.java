/*
 * When its animation ends, this listener hides BeautyCameraActivity's fl_shot, tag_flow_layout and
 * countdownText. Start and repeat do nothing, so the views stay visible while the animation plays.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto;

import android.view.View;
import android.view.animation.Animation;

import com.evvitix.android.R;

class BeautyHideAnimListener implements Animation.AnimationListener {

    final BeautyCameraActivity activity;

    BeautyHideAnimListener(BeautyCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.findViewById(R.id.fl_shot).setVisibility(View.GONE);
        activity.findViewById(R.id.tag_flow_layout).setVisibility(View.GONE);
        // countdownText is hidden here as well, which AmuseHideAnimListener does not do.
        activity.countdownText.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
