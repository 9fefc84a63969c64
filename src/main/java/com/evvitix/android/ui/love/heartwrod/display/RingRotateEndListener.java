/*
 * Keeps the ring's shake loop going by scheduling the next shake burst after each one ends.
 */
package com.evvitix.android.ui.love.heartwrod.display;

import android.view.animation.Animation;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.base.ViewAnimationListener;

class RingRotateEndListener extends ViewAnimationListener {
    final GiftFrameLayout layout;

    RingRotateEndListener(GiftFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        LogUtils.a(layout.logTag, "ringRotateAnimation === onAnimationEnd");
        layout.removeCallbacks(layout.shakeTask);
        // Removing before posting keeps at most one shakeTask pending; the 750 ms gap separates
        // the bursts.
        layout.postDelayed(layout.shakeTask, 750);
    }
}
