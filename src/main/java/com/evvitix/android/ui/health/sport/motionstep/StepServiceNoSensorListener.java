/*
 * Callback StepCounter invokes when it has no sensor to use; it only logs the shared
 * StepCounter.stepCount under TAG_StepService and leaves the stored StepService alone.
 */
package com.evvitix.android.ui.health.sport.motionstep;

import com.blankj.utilcode.util.LogUtils;

class StepServiceNoSensorListener
    implements StepCounter.NoSensorListener
{

    StepServiceNoSensorListener(StepService stepService)
    {
        service = stepService;
    }

    @Override
    public void onNoSensor()
    {
        Object logArgs[] = new Object[2];
        logArgs[0] = "TAG_StepService";
        logArgs[1] = (new StringBuilder("\u6ca1\u6709\u4f20\u611f\u5668\u5f97\u8ba1\u7b97\uff1a")).append(StepCounter.stepCount).toString();
        LogUtils.a(logArgs);
    }

    final StepService service;
}
