/*
 * Listener for the countdown animation. At its start it sets countdownSeconds to -1. At its end it
 * logs and hides countdownText and the beauty_bar_bottom view, and repeats are only logged.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import com.evvitix.android.R;

class BeautyCountdownAnimListener implements Animation.AnimationListener {

    final BeautyCameraActivity activity;

    BeautyCountdownAnimListener(BeautyCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Log.e("jdoe", "动画0之后结束");
        com.blankj.utilcode.util.LogUtils.a("动画0之后结束");
        activity.countdownText.setVisibility(View.GONE);
        activity.findViewById(R.id.beauty_bar_bottom).setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Log.e("jdoe", "---repeat");
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Log.e("jdoe", "---start!");
        // -1 is not positive, so the next BeautyCountdownTask run shoots instead of counting down.
        activity.countdownSeconds = -1;
    }
}
