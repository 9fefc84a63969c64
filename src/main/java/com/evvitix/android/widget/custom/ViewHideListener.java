/*
 * Animation listener that sets its PlanetStarView to GONE when an animation ends, removing it from
 * layout; start and repeat events are ignored.
 */
package com.evvitix.android.widget.custom;

import android.view.View;
import android.view.animation.Animation;

public final class ViewHideListener implements Animation.AnimationListener {
    final PlanetStarView view;

    ViewHideListener(PlanetStarView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
