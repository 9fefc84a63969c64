/*
 * Runs view animations. translateView and fadeView build a translate or alpha animation and pass
 * it to startAnimation, which keeps the end state (fillAfter true) by calling
 * startAnimationWithFill. That method sets the duration, fill and listener, then starts the
 * animation on the view.
 */
package com.evvitix.android.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.evvitix.android.base.ViewAnimationListener;

public class AnimationHelper {

    public static void translateView(View view, float fromX, float toX,
                                     float fromY, float toY,
                                     Animation.AnimationListener animListener, long duration) {
        TranslateAnimation anim = new TranslateAnimation(
                fromX, toX, fromY, toY);
        startAnimation(view, anim, duration, animListener);
    }

    public static void fadeView(View view, float fromAlpha, float toAlpha,
                                Animation.AnimationListener animListener, long duration) {

        AlphaAnimation anim = new AlphaAnimation(fromAlpha, toAlpha);
        startAnimation(view, anim, duration, animListener);
    }

    public static void startAnimation(View view, Animation anim, long duration,
                                      Animation.AnimationListener animListener) {
        startAnimationWithFill(view, anim, duration, animListener, true);
    }

    public static void startAnimationWithFill(View view, Animation anim, long duration,
                                              Animation.AnimationListener animListener, boolean fillAfter) {
        // Duration and fill must be set before view.startAnimation, because they configure the run
        // that begins on the last line.
        anim.setDuration(duration);
        anim.setFillAfter(fillAfter);
        // A null listener is replaced by a ViewAnimationListener bound to the view, so every
        // animation started here has a listener.
        if (animListener != null) {
            anim.setAnimationListener(animListener);
        } else {
            anim.setAnimationListener(new ViewAnimationListener(view));
        }
        view.startAnimation(anim);
    }
}
