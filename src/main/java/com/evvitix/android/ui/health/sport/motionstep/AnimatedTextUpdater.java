/*
 * Update listener that writes each animated value, converted with toString, into the given
 * RaiseNumberAnimTextView, so the text follows the animation frame by frame.
 */
package com.evvitix.android.ui.health.sport.motionstep;

import android.animation.ValueAnimator;

class AnimatedTextUpdater
    implements android.animation.ValueAnimator.AnimatorUpdateListener
{

    AnimatedTextUpdater(RaiseNumberAnimTextView textView)
    {
        view = textView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator)
    {
        view.setText(animator.getAnimatedValue().toString());
    }

    final RaiseNumberAnimTextView view;
}
