/*
 * Finishes the mode tip: when the fade-out ends, it clears the activity's isShowing flag, removes
 * the tip view and starts the kiss controller, so play begins only after the tip is gone.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss;

import android.view.View;
import android.view.animation.Animation;

import com.evvitix.android.base.ViewAnimationListener;

class TipHideAnimationListener extends ViewAnimationListener
{
    final ToggleTipTask owner;

    TipHideAnimationListener(ToggleTipTask task, View view)
    {
        super(view);
        owner = task;
    }

    @Override
    public void onAnimationFinished(View view, Animation animation)
    {
        owner.activity.isShowing = false;
        view.clearAnimation();
        view.setVisibility(View.GONE);
        owner.activity.kissController.start();
    }
}
