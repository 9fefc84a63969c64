/*
 * Animation listener that hides AmuseCameraActivity's focus marker once the animation ends; start
 * and repeat do nothing.
 */
package com.evvitix.android.ui.health.ai.amuse.takephoto;

import android.view.View;
import android.view.animation.Animation;

import com.evvitix.android.R;

class AmuseFocusAnimListener implements Animation.AnimationListener {

    final AmuseCameraActivity activity;

    AmuseFocusAnimListener(AmuseCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // This is the same view that AmuseCameraHandler hides on message 3.
        activity.findViewById(R.id.focus).setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

}
