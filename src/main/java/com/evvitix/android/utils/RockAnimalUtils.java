/*
 * Builds a rotation animator but does not start it: the view swings to minus and plus the angle
 * twice and returns to zero over 600 ms.
 */
package com.evvitix.android.utils;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * A wobble that catches the eye: the view rocks left and right by the given angle and comes to
 * rest; the caller sets repeats and starts it.
 */
public class RockAnimalUtils {

    public static ObjectAnimator rock(View view, float degrees) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation",
                0f, -degrees, degrees, -degrees, degrees, 0f);
        animator.setDuration(600);
        return animator;
    }
}
