/*
 * Runs once, 800 ms after EmailRingLayout.startPulse, and starts an endless fade in and out on the
 * ring_cycle view with 800 passed as the duration. The delay offsets this pulse from the bottom
 * pulse started at the same time.
 */
package com.evvitix.android.ui.love.heartwrod.publish;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.evvitix.android.R;
import com.evvitix.android.base.ViewAnimationListener;
import com.evvitix.android.utils.AnimationHelper;

/**
 * 循环波动效果。
 */
class PulseRunnable implements Runnable {
    final EmailRingLayout layout;

    PulseRunnable(EmailRingLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        View view = layout.findViewById(R.id.ring_cycle);
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        AnimationHelper.startAnimation(view, animation, 800, new ViewAnimationListener(view));
    }
}
