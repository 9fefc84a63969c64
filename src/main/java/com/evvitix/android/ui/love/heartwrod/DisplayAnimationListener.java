/*
 * Ties an animation's lifecycle to HeartwordDisplayActivity's views: the image canvas becomes
 * visible when the animation starts, and when it ends the gift frame is removed from layout and
 * the video view starts playing.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.view.View;
import android.view.animation.Animation;

import com.evvitix.android.R;
import com.evvitix.android.base.ViewAnimationListener;

class DisplayAnimationListener extends ViewAnimationListener {
    final HeartwordDisplayActivity activity;

    DisplayAnimationListener(HeartwordDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.findViewById(R.id.image_canvas).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.giftFrameLayout.setVisibility(View.GONE);
        activity.videoView.play();
    }
}
