/*
 * Shakes a view repeatedly on a given Handler. start posts StartRunnable to play the rotation.
 * AnimationEndListener reposts it 750 ms after each run while running is true, until stop clears
 * the flag, drops any pending post and clears the view's animation.
 */
package com.evvitix.android.ui.love.heartwrod.drag;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;

public class ShakeController {
    private Animation.AnimationListener animationListener = new AnimationEndListener(this);

    public ShakeController(Handler handler) {
        this.handler = handler;
        initAnimation();
    }

    public void start(View target) {
        running = true;
        this.target = target;
        // Removing first keeps repeated start calls from queueing the task twice.
        handler.removeCallbacks(startTask);
        handler.post(startTask);
    }

    View target;
    Handler handler;
    Animation animation;
    boolean running = false;
    Runnable startTask = new StartRunnable(this);

    private void initAnimation() {
        // The pivot is at the horizontal centre and bottom edge, so the view rocks between -10 and
        // 10 degrees about its base.
        animation = new RotateAnimation(-10f, 10f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(10);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(5);
        animation.setAnimationListener(animationListener);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(startTask);
        if (target != null) {
            target.clearAnimation();
        }
    }
}
