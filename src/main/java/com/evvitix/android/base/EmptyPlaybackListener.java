/*
 * No-op StepListener: all six step callbacks do nothing, so a subclass overrides only the results
 * it waits for and ignores the rest.
 */
package com.evvitix.android.base;

import app.bluetooth.device.SleepDayStep;
import app.bluetooth.device.TimeRange;
import app.step.StepListener;

import java.util.List;

/**
 * Step listener that ignores everything; subclasses override what they need.
 */
public class EmptyPlaybackListener implements StepListener {

    @Override
    public void onTotalSteps(int totalSteps) {
    }

    @Override
    public void onFrameSteps(int frame, TimeRange timeRange) {
    }

    @Override
    public void onSupportResult(boolean support) {
    }

    @Override
    public void onFrameCountResult(int frame) {
    }

    @Override
    public void onStartTime(long time) {
    }

    @Override
    public void onStepListReceived(List<SleepDayStep> stepList) {
    }
}
