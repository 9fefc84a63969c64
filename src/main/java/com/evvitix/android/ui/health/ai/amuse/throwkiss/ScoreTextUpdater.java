/*
 * On each elapsed-timer tick, formats the elapsed value with DateUtils.formatClock and writes it
 * into the activity's throwkiss_tv_time text view. The text view is looked up again on every tick.
 */
package com.evvitix.android.ui.health.ai.amuse.throwkiss;

import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.ui.health.ai.amuse.throwkiss.timer.ElapsedTimer;
import com.evvitix.android.utils.DateUtils;

class ScoreTextUpdater
    implements ElapsedTimer.Listener
{

    final ThrowKissGameActivity activity;

    ScoreTextUpdater(ThrowKissGameActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTick(int elapsed)
    {
        ((TextView)activity.findViewById(R.id.throwkiss_tv_time)).setText(DateUtils.formatClock(elapsed));
    }
}
