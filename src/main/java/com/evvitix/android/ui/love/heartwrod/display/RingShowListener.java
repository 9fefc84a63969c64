/*
 * Listens to the ring's fade-in: it makes the ring visible as the fade starts. When the fade ends,
 * it fades in the gift_to_ring view over 300 ms, and RingStartListener then starts the shake and
 * enables progress.
 */
package com.evvitix.android.ui.love.heartwrod.display;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.base.ViewAnimationListener;

class RingShowListener extends ViewAnimationListener {

    final GiftFrameLayout layout;

    RingShowListener(GiftFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The ring's setVisibility also resets its fill to empty.
        layout.ringBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Clearing the fill-after fade leaves the ring visible at full opacity without a lingering
        // animation.
        layout.ringBar.clearAnimation();
        startRingAnimation();
    }

    /**
     * startAnimation
     */
    private void startRingAnimation() {
        LogUtils.a(layout.logTag, "showRingAnimation");
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(300);
        animation.setFillAfter(false);
        animation.setAnimationListener(new RingStartListener(this));
        layout.findViewById(R.id.gift_to_ring).startAnimation(animation);
    }
}
