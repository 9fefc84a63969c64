/*
 * Turns LaunchView taps into throws on the activity's kiss controller. A single click calls
 * throwKiss(true) and a double click calls throwKiss(false).
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss;

import android.view.View;

import com.evvitix.android.ui.health.ai.amuse.throwkiss.view.LaunchView;

class LaunchViewListener
    implements LaunchView.ClickListener
{

    final ThrowKissGameActivity activity;

    LaunchViewListener(ThrowKissGameActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDoubleClick(View view)
    {
        activity.kissController.throwKiss(false);
    }

    @Override
    public void onSingleClick(View view)
    {
        activity.kissController.throwKiss(true);
    }
}
