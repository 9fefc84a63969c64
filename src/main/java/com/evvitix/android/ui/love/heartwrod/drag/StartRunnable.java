/*
 * Task posted by ShakeController; start sets the target view before posting it, and the task plays
 * the rotation on that view.
 */
package com.evvitix.android.ui.love.heartwrod.drag;

class StartRunnable implements Runnable {
    StartRunnable(ShakeController shakeController) {
        this.owner = shakeController;
    }

    final ShakeController owner;
        @Override
        public void run() {
            owner.target.startAnimation(owner.animation);
        }
}
