/*
 * Drives a chained heart animation. Each child view is made visible when its animation starts, and
 * when that animation ends the listener asks the heart view to animate the next child. A listener
 * built with a negative index ends the chain differently, as the comment below describes.
 */
package com.evvitix.android.widget.custom.view;

import android.view.View;
import android.view.animation.Animation;

class HeartAnimationListener implements Animation.AnimationListener {
    final HeartView heartView;
    final int index;
    final View view;

    HeartAnimationListener(HeartView heartView, View view, int index) {
        this.heartView = heartView;
        this.view = view;
        this.index = index;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The finished animation is cleared from the view before deciding what comes next.
        this.view.clearAnimation();
        int current = this.index;
        int childIndex = 0;
        // A non-negative index continues with the next heart, otherwise all children are shown
        if (current >= 0) {
            // Example: index 2 ends by calling animateChild(3); checking whether 3 is past the
            // last child is left to animateChild.
            this.heartView.animateChild(current + 1);
            return;
        }
        while (childIndex < this.heartView.getChildCount()) {
            this.heartView.getChildAt(childIndex).setVisibility(View.VISIBLE);
            childIndex++;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
