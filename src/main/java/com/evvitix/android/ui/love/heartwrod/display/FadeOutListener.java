/*
 * Hides the gift's outer layer when the animation it listens to ends, then fades gift_inner to
 * zero opacity over 300 ms. The frame's flyListener receives that fade's end and opens the box.
 */
package com.evvitix.android.ui.love.heartwrod.display;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.evvitix.android.R;
import com.evvitix.android.base.ViewAnimationListener;

class FadeOutListener extends ViewAnimationListener {

    final GiftFrameLayout layout;

    FadeOutListener(GiftFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        layout.findViewById(R.id.gift_outer).setVisibility(View.INVISIBLE);
        startFadeOut();
    }

    /**
     * startAnimation
     */
    private void startFadeOut() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(300);
        // Without fill-after, gift_inner would snap back to opaque when the fade ends, so
        // flyListener sets it invisible at that moment.
        alphaAnimation.setFillAfter(false);
        alphaAnimation.setAnimationListener(layout.flyListener);
        layout.findViewById(R.id.gift_inner).startAnimation(alphaAnimation);
    }
}
