/*
 * Animation listener tied to one MissionStarView that hides the view with GONE when the animation
 * ends; start and repeat events do nothing.
 */
package com.evvitix.android.widget.custom;

import android.view.View;
import android.view.animation.Animation;

public final class HideOnAnimationEndListener implements Animation.AnimationListener {
    final MissionStarView view;

    HideOnAnimationEndListener(MissionStarView missionStarView) {
        view = missionStarView;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE also drops the view from layout, so neighbours reclaim its space.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
