/*
 * Second step of the box-opening chain; runs when the ring's alpha animation, started by
 * GiftFloatListener, ends.
 */
package com.evvitix.android.ui.love.heartwrod.display;

import android.animation.Animator;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.evvitix.android.R;
import com.evvitix.android.base.SimpleAnimatorListener;

/**
 * After the ring has faded it is hidden (alpha restored for the next round) and the outer wrap of
 * the box fades; FadeOutListener then opens the box.
 */
class RingFadeListener extends SimpleAnimatorListener {

    final GiftFrameLayout layout;

    RingFadeListener(GiftFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        layout.ringBar.setVisibility(View.INVISIBLE);
        // The ObjectAnimator left the real alpha at 0; without restoring it, the ring would stay
        // invisible when it is shown again.
        layout.ringBar.setAlpha(1.0f);
        layout.findViewById(R.id.gift_to_ring).setVisibility(View.INVISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(300);
        // No fill-after: the outer wrap's alpha returns once the fade ends, so fadeOutListener
        // decides what it shows next.
        alphaAnimation.setFillAfter(false);
        alphaAnimation.setAnimationListener(layout.fadeOutListener);
        layout.findViewById(R.id.gift_outer).startAnimation(alphaAnimation);
    }
}
