/*
 * Timer task that stops step counting once the shared StepCounter.stepCount is unchanged between
 * two runs. Each run either stores the count in lastStep or, on a match, cancels the counter's
 * timer and resets timerCount, lastStep and countStatus.
 */
package com.evvitix.android.ui.health.sport.motionstep;

import com.blankj.utilcode.util.LogUtils;

import java.util.TimerTask;

class StepIdleCheckTask extends TimerTask
{

    StepIdleCheckTask(StepCounter.StepCheckTask checkTask)
    {
        super();
        owner = checkTask;
    }

    @Override
    public void run()
    {
        // no new steps since the last check: stop counting
        if(owner.stepCounter.lastStep == StepCounter.stepCount)
        {
            owner.stepCounter.timer.cancel();
            owner.stepCounter.timerCount = 0;
            // With lastStep at -1, the first check after a restart stores the count rather than
            // matching it.
            owner.stepCounter.lastStep = -1;
            StepCounter.countStatus = 0;
            LogUtils.a(new Object[] {
                "TAG_StepDetector", "\u505c\u6b62\u8ba1\u6b65\uff1a" + StepCounter.stepCount
            });
        } else
        {
            owner.stepCounter.lastStep = StepCounter.stepCount;
        }
    }

    final StepCounter.StepCheckTask owner;
}
