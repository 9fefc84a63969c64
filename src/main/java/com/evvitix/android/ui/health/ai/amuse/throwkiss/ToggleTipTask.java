/*
 * Fades the current mode's tip view out over 200 ms when the start control is tapped; mode one
 * uses the jewel tip layout, and any other mode uses the touch tip layout.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss;

import android.view.View;

import com.evvitix.android.R;
import com.evvitix.android.utils.AnimationHelper;

class ToggleTipTask implements Runnable
{
    final ThrowKissGameActivity activity;

    ToggleTipTask(ThrowKissGameActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // isShowing stays true until the fade ends, so repeated taps start only one fade.
        if (activity.isShowing)
        {
            return;
        }

        activity.isShowing = true;
        final View view = activity.findViewById(activity.gameType == 1 ? R.id.throwkiss_jewelmodel_layout : R.id.throwkiss_touchmodel_layout);
        AnimationHelper.fadeView(view, 1, 0, new TipHideAnimationListener(this, view), 200);
    }
}
