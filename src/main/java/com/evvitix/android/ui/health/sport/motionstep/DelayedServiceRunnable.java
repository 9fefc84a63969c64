package com.evvitix.android.ui.health.sport.motionstep;

/**
 * Wraps StepService.runDelayedTask so it can be posted as a Runnable.
 */
class DelayedServiceRunnable
    implements Runnable
{

    DelayedServiceRunnable(StepService stepService)
    {
        service = stepService;
    }

    @Override
    public void run()
    {
        service.runDelayedTask();
    }

    final StepService service;
}
