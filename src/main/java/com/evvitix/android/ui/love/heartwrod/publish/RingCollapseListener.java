/*
 * Finishes the collapse slide of the ring icon. It clears the animation and sets the left margin
 * to 0 so the icon rests at its collapsed position, then starts the pulse animations through
 * startPulse.
 */
package com.evvitix.android.ui.love.heartwrod.publish;

import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.evvitix.android.base.ViewAnimationListener;

/**
 * 关闭圆环动画的监听器。
 */
class RingCollapseListener extends ViewAnimationListener {
    final EmailRingLayout layout;

    RingCollapseListener(EmailRingLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        layout.ringIcon.clearAnimation();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout.ringIcon.getLayoutParams();
        params.leftMargin = 0;
        layout.ringIcon.setLayoutParams(params);
        layout.startPulse();
    }
}
