/*
 * Restarts the ShakeController's shake: when one shake animation ends, the controller's start task
 * is queued again after 750 ms, but only while the controller is running.
 */
package com.evvitix.android.ui.love.heartwrod.drag;

import android.view.animation.Animation;

import com.evvitix.android.base.ViewAnimationListener;

class AnimationEndListener extends ViewAnimationListener {
    AnimationEndListener(ShakeController shakeController) {
        this.owner = shakeController;
    }

    final ShakeController owner;
        @Override
        public void onAnimationEnd(Animation animation) {
            owner.handler.removeCallbacks(owner.startTask);
            if (owner.running) {
                owner.handler.postDelayed(owner.startTask, 750L);
            }
        }
}
