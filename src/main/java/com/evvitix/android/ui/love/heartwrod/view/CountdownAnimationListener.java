/*
 * Keeps a countdown running on HwCountdownView. When the number's animation ends and the count is
 * above 1, the count drops by one and a CountdownTextUpdater is posted, which shows the new number
 * and replays the animation. When the animation ends with the count at 1, running is cleared, the
 * view is hidden and, unless dismissed, completeListener is told the countdown is complete.
 */
package com.evvitix.android.ui.love.heartwrod.view;

import android.view.View;
import android.view.animation.Animation;

class CountdownAnimationListener implements Animation.AnimationListener {

    final  HwCountdownView countdownView;


    CountdownAnimationListener(HwCountdownView view) {
        this.countdownView = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        countdownView.running = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (countdownView.countdown > 1) {
            countdownView.countdown--;
            countdownView.postDelayed(new CountdownTextUpdater(this), 0);
            return;
        }
        countdownView.running = false;
        countdownView.setVisibility(View.INVISIBLE);
        if (!countdownView.dismissed && countdownView.completeListener != null) {
            countdownView.completeListener.onComplete();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
