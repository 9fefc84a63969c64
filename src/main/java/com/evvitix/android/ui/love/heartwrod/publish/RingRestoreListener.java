/*
 * Finishes the expand slide. It clears the translation animation and sets a left margin of
 * swingDistance, so the icon stays where the slide ended. The int cast drops fractions: 262.5 px
 * becomes 262.
 */
package com.evvitix.android.ui.love.heartwrod.publish;

import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.evvitix.android.base.ViewAnimationListener;

/**
 * 圆环回弹动画的监听器。
 */
class RingRestoreListener extends ViewAnimationListener {
    final EmailRingLayout layout;

    RingRestoreListener(EmailRingLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        layout.ringIcon.clearAnimation();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.ringIcon.getLayoutParams();
        params.leftMargin = (int) layout.swingDistance;
        layout.ringIcon.setLayoutParams(params);
    }
}
