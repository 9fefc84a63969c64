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
        countdownView.counting = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Each animation end decrements the count until it reaches 1. The finish callback only
        // fires when not cancelled.
        if (countdownView.count > 1) {
            countdownView.count--;
            countdownView.postDelayed(new CountdownTextUpdater(this), 0);
            return;
        }
        countdownView.counting = false;
        countdownView.setVisibility(View.INVISIBLE);
        if (!countdownView.cancelled && countdownView.finishListener != null) {
            countdownView.finishListener.onFinish();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
