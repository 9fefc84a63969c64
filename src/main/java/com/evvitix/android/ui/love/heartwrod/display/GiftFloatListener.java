/*
 * Runs the closing sequence of the gift box. When the bobbing loop ends, three animations start
 * together, and their listeners then hide the banner, hide the balloon and carry on to opening the
 * box.
 */
package com.evvitix.android.ui.love.heartwrod.display;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.base.SimpleAnimatorListener;

/**
 * Ends the bobbing loop of the gift box (it only ends through cancel: a tap on the box or a full
 * ring). The hearts stop, the banner fades out, the balloon flies up and the ring fades; the box
 * opens once the ring has gone (RingFadeListener).
 */
class GiftFloatListener extends SimpleAnimatorListener {

    final GiftFrameLayout layout;

    GiftFloatListener(GiftFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        LogUtils.a(layout.logTag, "floatAnimator == onAnimationEnd");
        // Removes the posted heart and shake tasks so that none of them fire after the loop has
        // stopped.
        layout.removeCallbacks(layout.randomHeartTask);
        layout.removeCallbacks(layout.shakeTask);
        startBannerFade();
        startBalloonOut();
        startRingFade();
    }

    private void startBannerFade() {
        View banner = layout.findViewById(R.id.gift_header_img);
        // Cancels any banner animation still running, such as its fade-in, so the fade-out starts
        // from full opacity. Fill-after then holds the banner at zero until BannerFadeListener
        // hides it.
        banner.clearAnimation();
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(300);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(layout.bannerFadeListener);
        banner.startAnimation(alphaAnimation);
    }

    /**
     * The balloon rises from the middle of the box to above the top edge, swaying once.
     */
    private void startBalloonOut() {
        // Centres the balloon on the box. For example, a box at x 100 with width 200 and a balloon
        // of width 50 gives 100 + 100 - 25 = 175.
        float startX = layout.giftBox.getX() + layout.giftBox.getWidth() / 2.0f - layout.balloonView.getWidth() / 2.0f;
        float startY = layout.giftBox.getY();
        float endY = -1.0f * layout.balloonView.getHeight();
        MotionPath mp = new MotionPath();
        mp.moveTo(startX, startY);
        // The control points sit right and then left of the start by twice moveDistance, at two
        // thirds and one third of startY, which gives one sway. The negative endY leaves the
        // balloon fully above the layout.
        mp.addCurve(startX + layout.moveDistance * 2, startY * 2 / 3, startX - layout.moveDistance * 2, startY / 3, startX, endY);
        // By ObjectAnimator's naming rule, this calls the layout's setBalloomOut with each
        // PathPoint that PathEvaluator computes between the path's points.
        ObjectAnimator balloonAnimator = ObjectAnimator.ofObject(layout, "BalloomOut", new PathEvaluator(),
                mp.getPoints().toArray());
        balloonAnimator.setInterpolator(new AccelerateInterpolator());
        balloonAnimator.setDuration(1500);
        balloonAnimator.addListener(layout.floatEndListener);
        balloonAnimator.start();
    }

    private void startRingFade() {
        layout.ringBar.clearAnimation();
        ObjectAnimator ringAnimator = ObjectAnimator.ofFloat(layout.ringBar, "alpha", 1.0f, 0.0f);
        ringAnimator.setDuration(300);
        ringAnimator.addListener(layout.ringFadeListener);
        ringAnimator.start();
    }
}
