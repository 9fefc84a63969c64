/*
 * Switches the balloon's visibility around its flight animation; GiftFloatListener starts that
 * animation with this shared instance.
 */
package com.evvitix.android.ui.love.heartwrod.display;

import android.animation.Animator;
import android.view.View;

import com.evvitix.android.base.SimpleAnimatorListener;

/**
 * Shows the balloon while it flies out of the opened box and hides it when it has left.
 */
class FloatEndListener extends SimpleAnimatorListener {

    final GiftFrameLayout layout;

    FloatEndListener(GiftFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        layout.balloonView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Also runs when the animator is cancelled, because Animator calls onAnimationEnd after
        // onAnimationCancel.
        layout.balloonView.setVisibility(View.INVISIBLE);
    }
}
