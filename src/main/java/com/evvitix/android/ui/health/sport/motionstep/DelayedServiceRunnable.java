package com.evvitix.android.ui.health.sport.motionstep;

/**
 * Wraps StepService.resetSensors so it can be posted as a Runnable.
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
        service.resetSensors();
    }

    final StepService service;
}
