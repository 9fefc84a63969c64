package com.evvitix.android.ui.health.ai.amuse.throwkiss;

import android.widget.TextView;

import com.evvitix.android.ui.health.ai.amuse.throwkiss.timer.GameTimer;
import com.evvitix.android.utils.DateUtils;

class ScoreTextUpdater
    implements GameTimer.ScoreListener
{

    final ThrowKissGameActivity activity;

    ScoreTextUpdater(ThrowKissGameActivity throwkissgameactivity)
    {
        activity = throwkissgameactivity;
    }

    @Override
    public void showScore(int i)
    {
        ((TextView)activity.findViewById(2131299060)).setText(DateUtils.formatClock(i));
    }
}
