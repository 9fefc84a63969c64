/*
 * Drives the start-screen sequence from the callbacks of the listener that ThrowKissGameActivity
 * shares across its animations. It tells animations apart by comparing them with the activity's
 * animation fields, so each field must hold the same object that was started. The fade of the mode
 * buttons leads to startAnim. Each slide reveals its panel as it begins, and the end of the center
 * slide shows the controller and the mode tip.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss;

import android.view.View;
import android.view.animation.Animation;
import com.evvitix.android.R;

class AnimationStateListener implements Animation.AnimationListener {
    final ThrowKissGameActivity activity;

    AnimationStateListener(ThrowKissGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // End of the button fade: the launch view is shown only in mode two, the start layout is
        // removed, and the three slides begin.
        if(animation == activity.animatorAlpha) {
            activity.ivLaunch.setVisibility(activity.gameType == 2 ? View.VISIBLE : View.GONE);
            activity.findViewById(R.id.throwkiss_start_layout).setVisibility(View.GONE);
            activity.startAnim();
        } else if(animation == activity.animatorCenter) {
            activity.kissController.setVisibility(View.VISIBLE);
            activity.showModeChar();
        } else if(animation == activity.scaleAlphaAnimation) {
            activity.ivBoom.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Panels are made visible when their slide starts rather than when it ends, so they are on
        // screen while they slide.
        if(animation == activity.animatorLeft) {
            activity.findViewById(R.id.throwkiss_tools_layout).setVisibility(View.VISIBLE);
        } else if(animation == activity.animatorRight) {
            activity.findViewById(R.id.throwkiss_moonhole_layout).setVisibility(View.VISIBLE);
        } else if(animation == activity.animatorCenter) {
            activity.findViewById(R.id.throwkiss_iv_cannon).setVisibility(View.VISIBLE);
        } else if(animation == activity.scaleAlphaAnimation) {
            activity.ivBoom.setVisibility(View.VISIBLE);
        }
    }
}
