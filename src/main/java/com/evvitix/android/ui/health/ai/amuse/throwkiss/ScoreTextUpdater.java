package com.evvitix.android.ui.health.ai.amuse.throwkiss;

import android.widget.TextView;

import com.evvitix.android.ui.health.ai.amuse.throwkiss.timer.ElapsedTimer;
import com.evvitix.android.utils.DateUtils;

class ScoreTextUpdater
    implements ElapsedTimer.Listener
{

    final ThrowKissGameActivity activity;

    ScoreTextUpdater(ThrowKissGameActivity throwkissgameactivity)
    {
        activity = throwkissgameactivity;
    }

    @Override
    public void onTick(int i)
    {
        ((TextView)activity.findViewById(2131299060)).setText(DateUtils.formatClock(i));
    }
}
