/*
 * Animator listener for a RaiseNumberAnimTextView that passes only the end of an animation on to
 * the view's endListener; start, repeat and cancel callbacks do nothing.
 */
package com.evvitix.android.ui.health.sport.motionstep;

import android.animation.Animator;

class AnimationEndCallback
    implements android.animation.Animator.AnimatorListener
{

    AnimationEndCallback(RaiseNumberAnimTextView textView)
    {
        view = textView;
    }

    @Override
    public void onAnimationCancel(Animator animator)
    {
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
        // The listener is read when the end fires, so one set or cleared while the animation runs
        // is the one used, and a null listener is skipped.
        if(view.endListener != null)
            view.endListener.onAnimationFinish();
    }

    @Override
    public void onAnimationRepeat(Animator animator)
    {
    }

    @Override
    public void onAnimationStart(Animator animator)
    {
    }

    final RaiseNumberAnimTextView view;
}
