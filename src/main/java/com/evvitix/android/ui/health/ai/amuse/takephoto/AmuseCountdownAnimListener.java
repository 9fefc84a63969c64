/*
 * Listener for the countdown animation. At its start it sets countdownSeconds to -1, and at its
 * end it logs and hides countdownText; repeats are only logged.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

class AmuseCountdownAnimListener implements Animation.AnimationListener {

    final AmuseCameraActivity activity;

    AmuseCountdownAnimListener(AmuseCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Log.e("jdoe", "动画0之后结束");
        com.blankj.utilcode.util.LogUtils.a("动画0之后结束");
        activity.countdownText.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        Log.e("jdoe", "---repeat");
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Log.e("jdoe", "---start!");
        // -1 is not positive, so the next AmuseCountdownTask run takes the photo branch instead of
        // counting down.
        activity.countdownSeconds = -1;
    }
}
