/*
 * No-op AnimatorListener: start, end, cancel and repeat are all ignored, so a subclass overrides
 * only the events it needs, often just onAnimationEnd.
 */
package com.evvitix.android.base;

import android.animation.Animator;

/**
 * Animator listener that ignores everything; subclasses override what they need.
 */
public class SimpleAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
