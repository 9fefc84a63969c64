/*
 * Enables the ring when the gift_to_ring fade begins. It reaches the frame through the
 * RingShowListener it holds, whose layout field is the frame.
 */
package com.evvitix.android.ui.love.heartwrod.display;

import android.view.View;
import android.view.animation.Animation;

import com.evvitix.android.R;
import com.evvitix.android.base.ViewAnimationListener;

class RingStartListener extends ViewAnimationListener {

    final RingShowListener layout;

    RingStartListener(RingShowListener layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // 开始抖动
        layout.layout.findViewById(R.id.gift_to_ring).setVisibility(View.VISIBLE);
        // Shaking and progress both begin as the fade starts, not when it ends.
        layout.layout.shakeRing();
        layout.layout.ringBar.setCanProgress(true);
    }
}
