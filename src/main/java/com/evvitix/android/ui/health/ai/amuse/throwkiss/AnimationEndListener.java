/*
 * Listens for the end of a view's animation, then removes the finished animation from the view and
 * sets the activity's isReady flag to true.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss;

import android.view.View;
import android.view.animation.Animation;

import com.evvitix.android.base.ViewAnimationListener;

class AnimationEndListener extends ViewAnimationListener
{

    final ThrowKissGameActivity activity;

    @Override
    public void onAnimationFinished(View view, Animation animation)
    {
        view.clearAnimation();
        activity.isReady = true;
    }

    AnimationEndListener(ThrowKissGameActivity activity, View view)
    {
        super(view);
        this.activity = activity;
    }
}
