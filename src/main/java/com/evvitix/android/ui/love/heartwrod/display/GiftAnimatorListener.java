/*
 * Runs when the gift box's drop-in motion ends and starts everything that plays while the box
 * rests: the repeating heart spawner, the banner fade-in, an endless floating loop and the ring
 * fade-in. It also registers a detach hook, so a frame removed from its window stops posting
 * hearts and cancels the float loop. The float animator it builds is stored in the frame's
 * floatAnimator, which the frame's onAnimEnd and onClick later cancel.
 */
package com.evvitix.android.ui.love.heartwrod.display;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.base.SimpleAnimatorListener;

/**
 * 礼物从上掉下来后的监听器
 */
class GiftAnimatorListener extends SimpleAnimatorListener {

    final GiftFrameLayout layout;

    /**
     * Removed and then added again in onAnimationEnd, so repeated drops leave only one copy
     * registered on the frame.
     */
    private final View.OnAttachStateChangeListener detachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            layout.removeCallbacks(layout.randomHeartTask);
            if (layout.floatAnimator != null) {
                layout.floatAnimator.cancel();
            }
        }
    };

    GiftAnimatorListener(GiftFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // resetViews hid the box, so it becomes visible only when the drop actually begins.
        layout.giftBox.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Removing before posting means a second drop never starts a second heart loop alongside
        // the first.
        layout.removeCallbacks(layout.randomHeartTask);
        layout.post(layout.randomHeartTask);
        layout.removeOnAttachStateChangeListener(detachListener);
        layout.addOnAttachStateChangeListener(detachListener);
        startBannerAnimation();
        // The float loop is created before the ring fades in, so floatAnimator is already set by
        // the time the ring can be filled and onAnimEnd cancels it.
        startOriginAnimation();
        startRingAnimation();
    }

    /**
     * 开始呼吸的动画
     */
    private void startOriginAnimation() {
        LogUtils.a(layout.logTag,"originAnimator");
        layout.clearAnimation();
        MotionPath mp = new MotionPath();
        // A diamond loop in translation pixels: right and up, straight up to the top, left and up,
        // then back to the origin. With moveDistance at 24 px, the top point sits 48 px above the
        // rest position.
        mp.moveTo(0, 0);
        mp.addPoint(layout.moveDistance, layout.moveDistance * -1);
        mp.addPoint(0, layout.moveDistance * -1 * 2.0f);
        mp.addPoint(layout.moveDistance * -1, layout.moveDistance * -1);
        mp.addPoint(0, 0);
        // 执行动画
        layout.floatAnimator = ObjectAnimator.ofObject(layout, "GiftView", new PathEvaluator(),
                mp.getPoints().toArray());
        layout.floatAnimator.setInterpolator(new LinearInterpolator());
        // 将动画时长设置为5秒
        layout.floatAnimator.setDuration(5000);
        // 将动画的重复次数设置为无限次
        layout.floatAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // heartListener is notified when this loop is cancelled, either from onClick or from
        // onAnimEnd.
        layout.floatAnimator.addListener(layout.heartListener);
        layout.floatAnimator.setRepeatMode(ObjectAnimator.RESTART);
        layout.floatAnimator.start();
    }

    private void startRingAnimation() {
        LogUtils.a(layout.logTag,"showRingAnimation");
        // Fill-after keeps the ring at full opacity once the fade ends; ringShowListener then
        // makes it visible and chains the next step.
        AlphaAnimation ringAnimation = new AlphaAnimation(0, 1);
        ringAnimation.setDuration(300);
        ringAnimation.setFillAfter(true);
        ringAnimation.setAnimationListener(layout.ringShowListener);
        layout.ringBar.startAnimation(ringAnimation);
    }

    private void startBannerAnimation() {
        LogUtils.a(layout.logTag,"showBannerAnimation");
        // giftEnterAnimator hid the banner image; this 800 ms fade brings it back and hands its
        // end to bannerListener.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(800);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(layout.bannerListener);
        layout.findViewById(R.id.gift_header_img).startAnimation(alphaAnimation);
    }
}
