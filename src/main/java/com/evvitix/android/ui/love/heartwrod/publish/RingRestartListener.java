/*
 * Runs when the source view's fade-and-slide from expand ends, and restarts the heart spawning
 * loop, which also clears any earlier hearts.
 */
package com.evvitix.android.ui.love.heartwrod.publish;

import android.view.View;
import android.view.animation.Animation;

import com.evvitix.android.base.ViewAnimationListener;

/**
 * 原始角标恢复后，开始播放桃心动画。
 */
class RingRestartListener extends ViewAnimationListener {

    final EmailRingLayout layout;

    RingRestartListener(EmailRingLayout layout, View sourceView) {
        super(sourceView);
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        layout.startSpawning();
    }
}
